/*
 * Listens for enabled-state changes and applies each new value first to the map feature toggle and
 * then to the map privacy permission toggle.
 */
package map

import app.listeners.EnabledChangeListener
import app.permissions3.PermissionToggle
import mapfeature.MapFeatureToggle

class MapFeatureSwitch(private var mapFeatureToggle: MapFeatureToggle,
                       private var genericMapPrivacyPermissionHandler: PermissionToggle) : EnabledChangeListener {

    override fun onEnabledChanged(isEnabled: Boolean) {
        mapFeatureToggle.isEnabled = isEnabled
        genericMapPrivacyPermissionHandler.setEnabled(isEnabled)
    }
}
