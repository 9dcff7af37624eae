/*
 * Adds info-window, layout and readiness hooks to MapView.
 */
package map.view

import android.view.View
import app.selection2.Controllable

public interface MapController : MapView {
    fun showInfoWindow(marker: Controllable?, infoWindow: View?)
    fun getLayoutResId(): Int
    /**
     * MapUnavailableFragment overrides this to return false.
     */
    fun isReady(): Boolean {
        return true
    }

    fun setInfoWindowAdapter(infoWindowAdapter: MapCallbacks.MarkerViewProvider?)
    fun setOnInfoWindowClickListener(onInfoWindowClickListener: MapCallbacks.MarkerListener?) {
    }
}
