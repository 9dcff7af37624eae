/*
 * Drives a Baidu TextureMapView behind the MapItemsController interface and receives Baidu
 * location fixes as a BDLocationListener. onCreateView must run first: it binds the view,
 * configures the BaiduMap, adds the tile layer, wires the cluster manager and renderer as the
 * map's status and marker listeners, and builds the LocationClient. Most other methods go through
 * baiduMap, several with !!, and mapView is lateinit. Pins arrive through setMapItems, are rekeyed
 * by LatLng and handed to the cluster manager. Location updates start in clearMap and stop in
 * refresh; each fix goes to the registered LocationListener2 and, inside the geofence, to the
 * map's location layer.
 */
package app.map3

import app.util.MapItemsListener
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.facility.map.BaiduClusterRenderer
import app.facility.map.FacilityClusterManager2
import app.facility4.LiveConfigurations
import app.glue.GeoBounds
import app.glue.GeoPoint
import app.infowindow.MapConfiguration
import app.map4.MapZoom
import app.selection2.Controllable
import app.selection2.MapPinItem
import app.selection2.MapPinRenderer
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.map.TileOverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.google.common.collect.ImmutableMultimap
import finder.map.MapPinModel
import map.tiles.MapTileProvider
import map.view.LocationListener2
import map.view.MapCallbacks
import map.view.MapItemsController
import map.view.MapView
import java.util.ArrayList
import javax.inject.Inject

/**
 * The constructor only stores dependencies; no map or location object exists until onCreateView.
 */
open class BaiduMapPresenter @Inject constructor(
        private val mapConfiguration: MapConfiguration,
        private val tileProvider: MapTileProvider,
        private val analyticsHelper: AnalyticsHelper,
        private val context: Context,
        private val liveConfigurations: LiveConfigurations,
        private val clusterRendererHelper: MapPinRenderer) : MapItemsController, BDLocationListener {

    /**
     * Set in onCreateView, so clearMap, refresh, getContainer and onDestroy throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var mapView: TextureMapView

    /**
     * 1024 * 1024 * 400 = 419,430,400, passed to setMaxTileTmp when the tile layer is added.
     */
    private val CACHE_SIZE = 1024 * 1024 * 400
    /**
     * Set by setFollowing; while true, every fix inside the geofence re-centers the map through
     * enableLocation.
     */
    private var followUser: Boolean = false
    private var renderer: BaiduClusterRenderer? = null
    private var locationClient: LocationClient? = null
    private var baiduMap: BaiduMap? = null
    private var finderClusterManager: FacilityClusterManager2? = null
    private var locationListener: LocationListener2? = null
    /**
     * One-shot request: enableLocation sets it when the map has no location yet, and
     * onReceiveLocation clears it on the next fix inside the geofence and centers then.
     */
    private var centerOnUserLocation: Boolean = false
    /**
     * Read only in onCreateView, so a provider set through setZoomListener after that has no
     * effect on the initial zoom.
     */
    private var zoomLevelProvider: MapView.ZoomLevelProvider? = null
    /**
     * Last item set given to setMapItems; lets an equal multimap skip the rebuild.
     */
    private var facilities: ImmutableMultimap<GeoPoint, MapPinModel>? = null

    private fun toLatLng(geoPoint: GeoPoint): LatLng {
        return LatLng(geoPoint.latitude, geoPoint.longitude)
    }

    override fun setCompassEnabled2(enabled: Boolean) {
        // Switches the map's my-location layer on or off; does nothing before onCreateView because
        // baiduMap is still null.
        baiduMap?.isMyLocationEnabled = enabled
    }

    override fun showInfoWindow(marker: Controllable?, infoWindow: View?) {
    }

    /**
     * Starts the client only when it reports not started, so repeated enable calls do not restart
     * it; nothing happens while locationClient is null.
     */
    protected fun toggleLocationUpdates(enable: Boolean) {
        if (enable) {
            if (locationClient?.isStarted == false) {
                locationClient?.start()
            }
        } else {
            locationClient?.stop()
        }
    }

    override fun setFollowing(following: Boolean) {
        followUser = following
    }

    override fun clearMap() {
        // Resumes the map view and starts location fixes; refresh does the reverse.
        mapView.onResume()
        toggleLocationUpdates(true)
    }

    override fun getMapType(): Int {
        return LayoutIds.fragment_baidumap
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.baidu_detail_map
    }


    override fun moveCamera(center: GeoPoint, zoom: Float) {
        // Animates rather than jumps; throws NullPointerException if called before onCreateView.
        baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(center.getLatitude(), center.getLongitude()), zoom))
    }

    override fun setZoomEnabled(hidden: Boolean) {
        if (baiduMap != null) {
            // hidden = true stops location updates and hides the my-location layer; false starts
            // both. Ignored before onCreateView.
            toggleLocationUpdates(!hidden)
            baiduMap!!.isMyLocationEnabled=!hidden
        }
    }

    override fun setMapCallbacks(listener: MapView.MarkerSelectListener?) {
        // Replaces any earlier click listener; each tap goes to the cluster manager first, then to
        // the selection listener as a GeoPoint. POI taps are ignored.
        baiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                finderClusterManager?.onMapClick(latLng)
                listener?.onSelect(GeoPoint(latLng.latitude, latLng.longitude))
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {
            }
        })
    }

    /**
     * Fits the camera to the bounds with the same padding on all four sides; only the two corners
     * go into the builder, so the result is their bounding box.
     */
    override fun setMarkerIcon(bounds: GeoBounds, padding: Int) {
        val sw = toLatLng(bounds.southwest)
        val ne = toLatLng(bounds.northeast)
        baiduMap!!.animateMapStatus(MapStatusUpdateFactory
                .newLatLngBounds(
                        LatLngBounds.Builder()
                                .include(sw)
                                .include(ne)
                                .build(), padding, padding, padding, padding))
    }

    override fun enableLocation() {
        // locationData holds what onReceiveLocation last set through setMyLocationData; if there
        // is none yet, the flag defers centering to the next fix inside the geofence.
        var myLocationData = baiduMap?.locationData
        if (myLocationData != null) {
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(myLocationData.latitude, myLocationData.longitude)))
        } else {
            centerOnUserLocation = true
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?, view: View?, lifecycleOwner: LifecycleOwner?) {
        this.mapView = view!!.findViewById<View>(ViewIds.map_view) as TextureMapView
        this.mapView.showZoomControls(false)
        this.mapView.showScaleControl(false)

        baiduMap = this.mapView.map

        // The configured northeast and southwest corners bound where the camera may move, via
        // setMapStatusLimits below.
        var latLngBuilder = LatLngBounds.Builder()
        latLngBuilder.include(LatLng(mapConfiguration.mapSettings.northeast.latitude, mapConfiguration.mapSettings.northeast.longitude))
        latLngBuilder.include(LatLng(mapConfiguration.mapSettings.southwest.latitude, mapConfiguration.mapSettings.southwest.longitude))

        baiduMap?.apply {
            uiSettings.setRotateGesturesEnabled(false)
            uiSettings.isCompassEnabled = false
            uiSettings.setOverlookingGesturesEnabled(false)
            mapType = 3
            setMaxAndMinZoomLevel(mapConfiguration.maxZoom, mapConfiguration.minZoom)
            showMapPoi(false)
            setMapStatusLimits(latLngBuilder.build())
        }
        // The center comes from mapConfiguration unless the live default location passes
        // MapZoom.hasValidLocation, which then overrides both coordinates.
        var centerLat = mapConfiguration.latitude
        var centerLng = mapConfiguration.longitude
        val defaultLocation = liveConfigurations.defaultLocation
        if (MapZoom.hasValidLocation(defaultLocation)) {
            centerLat = defaultLocation!!.latitude.toDouble()
            centerLng = defaultLocation.longitude.toDouble()
        }
        val mCenterPoint = LatLng(centerLat, centerLng)
        // A zoom provider set before this call wins over mapConfiguration.defaultZoom.
        val defaultZoom = if (zoomLevelProvider != null) zoomLevelProvider!!.getZoomLevel() else mapConfiguration.defaultZoom
        // setMapStatus applies without animation, so the first frame already shows this center and
        // zoom.
        baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(mCenterPoint, defaultZoom))

        val tileOverlayOptions = TileOverlayOptions();
        tileOverlayOptions.tileProvider(tileProvider).setMaxTileTmp(CACHE_SIZE)
        baiduMap?.addTileLayer(tileOverlayOptions)

        // The renderer needs the cluster manager, and the manager is then given the renderer, so
        // both are built before either is registered with the map.
        finderClusterManager = FacilityClusterManager2(context, baiduMap, analyticsHelper, mapConfiguration)
        renderer = BaiduClusterRenderer(context, baiduMap, finderClusterManager, clusterRendererHelper)

        finderClusterManager?.setRenderer(renderer)
        // The cluster manager receives camera changes and marker taps from the map directly.
        baiduMap?.setOnMapStatusChangeListener(finderClusterManager)
        baiduMap?.setOnMarkerClickListener(finderClusterManager)

        // NORMAL mode does not move the camera on new fixes; recentering happens only through
        // enableLocation.
        val configuration = MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap?.setMyLocationConfigeration(configuration)

        // The client is created and this presenter registered, but not started; clearMap or
        // setZoomEnabled(false) start it.
        locationClient = LocationClient(context);
        val locationClientOption = LocationClientOption();
        // bd09ll is the map's own latitude/longitude system, so fixes can be placed on it without
        // conversion.
        locationClientOption.coorType = "bd09ll";
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests a fix every 1000 ms while the client is started.
        locationClientOption.scanSpan = 1000;
        locationClientOption.setIsNeedAddress(false);
        locationClientOption.setNeedDeviceDirect(true);
        locationClientOption.setEnableSimulateGps(true);
        locationClient?.setLocOption(locationClientOption);
        locationClient?.registerLocationListener(this);
    }

    override fun setInfoWindowAdapter(infoWindowAdapter: MapCallbacks.MarkerViewProvider?) {
        this.finderClusterManager?.setInfoWindowAdapter(infoWindowAdapter)
    }

    override fun setMapItems(mapItems: ImmutableMultimap<GeoPoint, MapPinModel>, clearPinCacheBeforeUpdate: Boolean) {
        // A first or unequal item set is rebuilt; an equal multimap returns early, and then
        // clearPinCacheBeforeUpdate is not applied.
        if (facilities == null || facilities != mapItems) {
            facilities = mapItems
            val locationListMultimap = ImmutableMultimap.builder<LatLng, MapPinModel>()
            facilities?.let {
                for (geoPoint in it.keySet()) {
                    // Points without coordinates are dropped with all their pins; a point holding
                    // three models yields three entries under one LatLng.
                    if (geoPoint.hasCoordinates()) {
                        val latLng = LatLng(geoPoint.latitude, geoPoint.longitude)
                        val facilityList = it.get(geoPoint)
                        for (facility in facilityList) {
                            locationListMultimap.put(latLng, facility)
                        }
                    }
                }
                // The renderer cache is cleared before the cluster manager gets the new set, so
                // its pins are drawn fresh.
                if (clearPinCacheBeforeUpdate) {
                    renderer?.clearCache()
                }
                // Calling setMapItems before onCreateView throws here, after facilities has
                // already been replaced.
                finderClusterManager!!.setFacilities(locationListMultimap.build())
            }
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onDestroy() {
        mapView.onDestroy()
        // Unregisters this listener; the client itself is stopped only through refresh or
        // setZoomEnabled(true).
        locationClient!!.unRegisterLocationListener(this);
    }

    override fun onLowMemory() {
    }

    override fun onReceiveLocation(location: BDLocation?) {
        // Null fixes and fixes whose latitude equals their longitude are discarded before reaching
        // either the listener or the map.
        if (location == null || location.latitude.compareTo(location.longitude) == 0) return
        val latitude = location.latitude
        val longitude = location.longitude
        // Rebuilt as an Android Location tagged with the GPS provider name for LocationListener2;
        // only latitude and longitude are copied.
        val loc = Location(LocationManager.GPS_PROVIDER)
        loc.latitude = latitude;
        loc.longitude = longitude;

        // The listener gets every fix. The map layer is updated only for fixes inside
        // the geofence.
        locationListener?.onLocationChanged(loc)

        if (mapConfiguration.geofence.contains(GeoPoint(latitude, longitude))) {
            // The fix's direction and radius become the heading and accuracy of the location
            // layer.
            val locData = com.baidu.mapapi.map.MyLocationData.Builder().direction(location.direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .accuracy(location.radius).build()
            baiduMap?.setMyLocationData(locData)

            if (followUser || centerOnUserLocation) {
                // Cleared before enableLocation, which now finds locationData set and animates;
                // after enableLocation is called with no data, the next in-geofence fix centers
                // once, and unless following is on, later fixes do not.
                centerOnUserLocation = false
                enableLocation()
            }
        }

    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun getContainer(): ViewGroup {
        // Returns the TextureMapView itself; the subclass casts it back to reach the map.
        return this.mapView
    }

    override fun removeMarker(bounds: GeoBounds) {
        // Throws on null bounds before anything else.
        com.google.common.base.Preconditions.checkNotNull(bounds)

        if (baiduMap == null) {
            bounds.toString()
            return
        }
        val northEast = bounds.northeast
        val southWest = bounds.southwest

        // Corners run NE, (south, east), SW, (north, west) and back to NE to close the outline;
        // each call adds a new red polyline overlay of width 5.
        val nePoint = LatLng(northEast.latitude, northEast.longitude)
        val nwPoint = LatLng(southWest.latitude, northEast.longitude)
        val swPoint = LatLng(southWest.latitude, southWest.longitude)
        val sePoint = LatLng(northEast.latitude, southWest.longitude)

        val allPoints = ArrayList<LatLng>()
        allPoints.add(nePoint)
        allPoints.add(nwPoint)
        allPoints.add(swPoint)
        allPoints.add(sePoint)
        allPoints.add(nePoint)

        val ooPolyLine = PolylineOptions().width(5).color(Color.RED).points(allPoints)
        baiduMap!!.addOverlay(ooPolyLine)
    }

    override fun refresh() {
        // Pauses the map view and stops the location client, the counterpart of clearMap.
        mapView.onPause()
        toggleLocationUpdates(false)
    }

    override fun setLocationListener(listener: LocationListener2?) {
        this.locationListener = listener
    }

    override fun onSaveState(outState: Bundle?) {
    }

    override fun setOnInfoWindowClickListener(onInfoWindowClickListener: MapCallbacks.MarkerListener?) {
        finderClusterManager?.setInfoWindowClickListener(onInfoWindowClickListener)
    }

    override fun addItemsListener(listener: MapItemsListener<MapPinItem<MapPinModel?>?>) {
        this.finderClusterManager?.setFinderClusterItemSelectedListener(listener)
    }

    override fun updateMarker(bounds: GeoBounds, width: Int, height: Int) {
        val sw = toLatLng(bounds.southwest)
        val ne = toLatLng(bounds.northeast)
        val latLngBounds = LatLngBounds.Builder()
                .include(sw)
                .include(ne)
                .build()
        // Unlike setMarkerIcon, the zoom is computed by MapZoom.calculateZoom from the view size
        // and the configured bottom padding, and the camera animates to the bounds' center.
        val zoomLevel = MapZoom.calculateZoom(bounds, width, height, mapConfiguration.paddingBottom)
        baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLngBounds.center, zoomLevel))

    }

    override fun isReady(): Boolean {
        // Delegates to the interface's default implementation.
        return super.isReady()
    }

    override fun setZoomListener(provider: MapView.ZoomLevelProvider?) {
        this.zoomLevelProvider = provider
    }

}
