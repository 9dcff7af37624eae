/*
 * Adapts the Baidu map view to a TextureMapView container. When the view is created, it reads the
 * current location from the location monitor once, shows it as the map's my-location data and
 * centers the camera on it at the configured default zoom. Every override casts container to
 * TextureMapView, so any other container type throws a ClassCastException.
 */
package app.map3

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.facility4.LiveConfigurations
import app.facet.status.FacilityStatusRule
import app.infowindow.MapConfiguration
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import javax.inject.Inject
import map.tiles.MapTileProvider

class BaiduMapFragment
@Inject
constructor(
    private val locationMonitor: LocationMonitor,
    mapConfiguration: MapConfiguration,
    tileProvider: MapTileProvider,
    facilityStatusRule: FacilityStatusRule,
    analyticsHelper: AnalyticsHelper,
    context: Context,
    liveConfigurations: LiveConfigurations
) : BaiduMapView(mapConfiguration, tileProvider, facilityStatusRule, analyticsHelper, context, liveConfigurations) {

    override fun clearMap() {
        (container as TextureMapView).onResume()
    }

    // The flag is inverted: passing true hides the my-location layer, and false shows it.
    override fun setZoomEnabled(hidden: Boolean) {
        (container as TextureMapView).map.isMyLocationEnabled = !hidden
    }

    override fun onCreateView(savedInstanceState: Bundle?, view: View, lifecycleOwner: LifecycleOwner) {
        // The base setup runs before any step below touches the container.
        super.onCreateView(savedInstanceState, view, lifecycleOwner)
        setLocationUpdates(false)
        val location = locationMonitor.getLocation(false)
        val myLocationData = MyLocationData.Builder()
            .latitude(location.latitude)
            .longitude(location.longitude)
            .speed(location.speed)
            .accuracy(location.accuracy)
            .build()
        (container as TextureMapView).map.setMyLocationData(myLocationData)
        // The center comes from the same location snapshot as the location data, so the camera and
        // the location marker start at one point.
        val center = LatLng(location.latitude, location.longitude)
        (container as TextureMapView).map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, mapConfiguration.defaultZoom))
    }
}
