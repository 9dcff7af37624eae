/*
 * Exposes map privacy state to a screen: the feature toggle, the maps toggle screen config, a
 * setter that forwards the switch value to an EnabledChangeListener, and a one-time record of when
 * the permission was first shown.
 */
package app.map

import android.content.Context
import androidx.lifecycle.ViewModel
import app.facility4.LiveConfigurations
import app.glue.PrefsStore
import app.listeners.EnabledChangeListener
import mapfeature.MapFeatureToggle
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.FinderConfigurationModel

class MapPrivacyViewModel(
    private val mapFeatureToggle: MapFeatureToggle,
    private val liveConfigurations: LiveConfigurations,
    private val enableMapPrivacyPermissionInteractor: EnabledChangeListener
) : ViewModel() {

    fun setMapPrivacyEnabled(isChecked: Boolean) {
        enableMapPrivacyPermissionInteractor.onEnabledChanged(isChecked)
    }

    val mapsToggleScreen: FinderConfigurationModel.MapsToggleScreen?
        get() = liveConfigurations.finderConfiguration?.config?.mapsToggleScreen

    fun isMapFeatureEnabled(): Boolean {
        return mapFeatureToggle.isEnabled
    }

    fun markPermissionShown(context: Context) {
        // A value of -1 means no time is stored yet, so only the first call writes the current
        // time and later calls keep it.
        if (PrefsStore.getLong(
                context,
                "MAP_PERMISSION_LAST_SHOWN_AT",
                -1L
            ) == -1L
        ) {

            PrefsStore.putLong(
                context,
                "MAP_PERMISSION_LAST_SHOWN_AT",
                DateUtils.now().time
            )
        }
    }
}
