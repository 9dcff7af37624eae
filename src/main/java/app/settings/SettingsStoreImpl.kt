/*
 * Stores the map feature toggle as a boolean under one fixed key, through the given preferences
 * accessor and context. isEnabled reads back the value that setEnabled last wrote.
 */
package app.settings

import android.content.Context
import app.glue.PrefsAccessor
import mapfeature.MapFeatureToggle

class SettingsStoreImpl(private val context: Context, private val sharedPreferences: PrefsAccessor) : MapFeatureToggle {
    companion object {
        private const val MAP_FEATURE_PREFS_KEY = "_MapFeatureToggle_"
    }

    override fun setEnabled(isEnabled: Boolean) {
        sharedPreferences.putBoolean(context, MAP_FEATURE_PREFS_KEY, isEnabled)
    }

    // Reads false until setEnabled has stored a value under this key.
    override fun isEnabled(): Boolean = sharedPreferences.getBoolean(context, MAP_FEATURE_PREFS_KEY, false)
}
