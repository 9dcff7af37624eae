/*
 * Specialises BaiduMapPresenter to take its position from a LocationMonitor instead of the Baidu
 * location client. After the parent's onCreateView it stops the client, writes the monitor's
 * current location into the map's location layer and centers there at the default zoom. Its
 * clearMap and setZoomEnabled touch only the map view and never start the client.
 */
package app.map3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.facility4.LiveConfigurations
import app.infowindow.MapConfiguration
import app.selection2.MapPinRenderer
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import map.tiles.MapTileProvider
import javax.inject.Inject

class MonitoredBaiduMapPresenter @Inject constructor(
        private val locationMonitor: LocationMonitor,
        private val mapConfiguration: MapConfiguration,
        tileProvider: MapTileProvider,
        analyticsHelper: AnalyticsHelper,
        context: Context, liveConfigurations: LiveConfigurations,
        clusterRendererHelper: MapPinRenderer) : BaiduMapPresenter(mapConfiguration, tileProvider, analyticsHelper, context, liveConfigurations, clusterRendererHelper) {

    /**
     * Resumes the view only; unlike the parent, location updates are not started. The view is
     * reached through getContainer because the parent's mapView is private.
     */
    override fun clearMap() {
        ((getContainer()) as TextureMapView).onResume()
    }

    /**
     * Only shows or hides the location layer; the client stays stopped.
     */
    override fun setZoomEnabled(hidden: Boolean) {
        (getContainer() as TextureMapView).map.isMyLocationEnabled = !hidden
    }

    override fun onCreateView(savedInstanceState: Bundle?, view: View?, lifecycleOwner: LifecycleOwner?) {
        super.onCreateView(savedInstanceState, view, lifecycleOwner)
        // Stops the client that the parent has just configured.
        toggleLocationUpdates(false)
        // The location is read once here; this class pushes no later changes to the map.
        val curLocation = locationMonitor.getLocation(false)
        val locData = MyLocationData.Builder().latitude(curLocation.latitude).longitude(curLocation.longitude).speed(curLocation.speed).accuracy(curLocation.accuracy).build()
        ((getContainer()) as TextureMapView).map.setMyLocationData(locData)

        // Centers without animation at mapConfiguration.defaultZoom, replacing the center and zoom
        // the parent chose.
        val latLng = LatLng(curLocation.latitude, curLocation.longitude)
        ((getContainer()) as TextureMapView).map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mapConfiguration.defaultZoom))
    }
}
