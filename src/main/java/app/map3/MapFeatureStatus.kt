/*
 * Exposes the map feature toggle as a Toggleable, reading its current value on each query.
 */
package app.map3

import javax.inject.Inject
import map.view.Toggleable
import mapfeature.MapFeatureToggle

class MapFeatureStatus @Inject constructor(private val mapFeatureToggle: MapFeatureToggle) : Toggleable {

    override fun isEnabled(): Boolean = mapFeatureToggle.isEnabled
}
