/*
 * Baidu map provider that shows the user at a fixed point rather than tracking them. After the
 * parent's onCreate, it switches off live location updates and reads the last known location once
 * from the location monitor. That location is set as the map's location data and used to centre
 * the map at the configured initial zoom. Resuming only resumes the map view, without calling the
 * parent. Hiding and showing the provider turns the map's location layer off and on.
 */
package com.evtetec.wdpro.facilityui.maps.provider.baidu

import android.content.Context
import android.os.Bundle
import android.view.View
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule
import com.evtetec.wdpro.facilityui.maps.MapConfiguration
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider
import javax.inject.Inject

/**
 * [BaiduMapProvider] that places the user at the last known location instead of following live updates.
 */
class FakeBaiduMapProvider @Inject constructor(private val locationMonitor: LocationMonitor,
                                               mapConfiguration: MapConfiguration,
                                               tileProvider: BaiduOnlineTileProvider,
                                               facilityStatusRule: FacilityStatusRule,
                                               analyticsHelper: AnalyticsHelper,
                                               context: Context,
                                               liveConfigurations: LiveConfigurations) :
        BaiduMapProvider(mapConfiguration, tileProvider, facilityStatusRule, analyticsHelper, context, liveConfigurations) {

    override fun onCreate(savedInstanceState: Bundle?, rootView: View?) {
        // Runs first so the parent's setup is done before the map view is cast and used below.
        super.onCreate(savedInstanceState, rootView)

        // Disable GPS routine
        toggleLocationUpdates(false)
        // This is read once; with updates turned off, nothing in this class refreshes it later.
        val location = locationMonitor.getLastKnownLocation(false)
        // Speed and accuracy from the stored fix are copied along with the coordinates.
        val locData = MyLocationData.Builder()
                .latitude(location.latitude)
                .longitude(location.longitude)
                .speed(location.speed)
                .accuracy(location.accuracy)
                .build()

        (mapView as TextureMapView).map.setMyLocationData(locData)

        // Uses the same coordinates as the location data, so the map opens centred on the user's
        // marker at defaultInitialZoom.
        val ll = LatLng(location.latitude, location.longitude)
        (mapView as TextureMapView).map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, mapConfiguration.defaultInitialZoom))
    }

    /**
     * Common Activity/Fragment callbacks
     */

    override fun onResume() {
        (mapView as TextureMapView).onResume()
    }

    /**
     * The location layer is enabled exactly when the provider is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        (mapView as TextureMapView).map.isMyLocationEnabled = !hidden
    }
}
