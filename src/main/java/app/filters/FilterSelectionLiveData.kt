package app.filters

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.facilityui.model.beldelin.FilterSelections

/**
 * LiveData that listens for changes on the FilterSelection shared preferences and notifies
 * every subscriber when they change.
 */
class FilterSelectionLiveData : MutableLiveData<Unit>(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // The key can be null, so a null key never matches and never notifies; changes to other
        // keys are ignored too.
        if (FilterSelections.finderSharedPrefsKey == key) {
            // postValue is safe from any thread, and several changes before dispatch reach
            // observers as one notification.
            this.postValue(Unit)
        }
    }
}
