/*
 * Returns one of two map controllers, depending on whether the toggle is on.
 */
package app.map3

import map.view.MapController
import map.view.MapProvider
import map.view.Toggleable
import javax.inject.Provider

class ConditionalMapProvider<S : MapController, T : MapController>(
    private val mapAvailableProvider: Provider<S>,
    private val mapUnavailableProvider: Provider<T>,
    private val mapStatus: Toggleable
) : MapProvider {

    /**
     * The toggle is read on each call, and only the chosen provider's get() runs.
     */
    override fun getMapController(): MapController =
        if (mapStatus.isEnabled()) mapAvailableProvider.get() else mapUnavailableProvider.get()
}
