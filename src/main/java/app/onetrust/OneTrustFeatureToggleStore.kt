/*
 * Persists the toggle as one boolean under a fixed key through PrefsAccessor, passing the stored
 * context on every read and write and reading with false as the default.
 */
package app.onetrust

import android.content.Context
import app.glue.PrefsAccessor

class OneTrustFeatureToggleStore(private val context: Context, private val sharedPreferences : PrefsAccessor) : OneTrustFeatureToggle {
    companion object {
        private const val ONE_TRUST_FEATURE_PREFS_KEY = "_OneTrustFeatureToggle_"
    }
    override fun setEnabled(isEnable: Boolean) {
        this.sharedPreferences.putBoolean(this.context, ONE_TRUST_FEATURE_PREFS_KEY,isEnable)
    }

    override fun isEnabled() : Boolean {
        return this.sharedPreferences.getBoolean(this.context, ONE_TRUST_FEATURE_PREFS_KEY, false)
    }
}
