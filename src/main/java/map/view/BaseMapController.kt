/*
 * Gives the MapController and MapView calls it overrides empty bodies, so a concrete controller
 * overrides only what it uses.
 */
package map.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.glue.GeoBounds
import app.glue.GeoPoint
import app.selection2.Controllable

/**
 * Stays abstract because getLayoutResId from MapController is left to subclasses.
 */
abstract class BaseMapController : MapController {
    override fun onStart() {}
    override fun onStop() {}
    override fun setMapCallbacks(listener: MapView.MarkerSelectListener?) {}
    override fun moveCamera(center: GeoPoint, zoom: Float) {}
    override fun showInfoWindow(marker: Controllable?, infoWindow: View?) {}
    override fun updateMarker(bounds: GeoBounds, width: Int, height: Int) {}
    override fun setMarkerIcon(bounds: GeoBounds, pinWidthInPx: Int) {}
    override fun removeMarker(bounds: GeoBounds) {}
    override fun setCompassEnabled2(compassEnabled: Boolean) {}
    override fun setZoomEnabled(showZoomControl: Boolean) {}
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    override fun setInfoWindowAdapter(infoWindowAdapter: MapCallbacks.MarkerViewProvider?) {}
    override fun setLocationListener(locationListener: LocationListener2?) {}
    override fun setZoomListener(zoomLevelProvider: MapView.ZoomLevelProvider?) {}
    override fun enableLocation() {}
    /**
     * Clearing and refreshing do nothing unless a subclass overrides them.
     */
    override fun clearMap() {}
    override fun refresh() {}
    override fun onLowMemory() {}
    override fun onSaveState(map: Bundle?) {}
    override fun onDestroy() {}
    /**
     * No container view by default, so callers must handle null.
     */
    override fun getContainer(): ViewGroup? {
        return null
    }
}
