package app.database.di

import android.content.Context
import app.filters.FilterSelectionLiveData
import app.glue.PrefsStore
import javax.inject.Inject

/**
 * Creates listeners that are registered for changes to the
 * shared preferences.
 */
class PreferenceChangeTracker @Inject constructor(private val context: Context) {
    fun createChangeListener(): FilterSelectionLiveData {
        val listener = FilterSelectionLiveData()
        // Android keeps preference listeners only weakly; the caller must hold the returned object
        // or changes stop arriving.
        PrefsStore.prefs(context).registerOnSharedPreferenceChangeListener(listener)
        return listener
    }
}
