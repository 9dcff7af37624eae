/*
 * Adapts the Baidu map SDK to the app's MapCallbacks interface. onCreateView must run first: it
 * configures the map, creates the cluster manager and renderer, and builds the LocationClient,
 * which most other methods use without a null check. Facility markers enter through setMarkers,
 * are re-keyed from GeoPoint to LatLng and go to the FacilityClusterManager, which also handles
 * map status changes, marker clicks and taps. Location fixes arrive in onReceiveLocation, go to
 * the listener, and are drawn and followed only inside the configured geofence. clearMap and
 * refresh resume or pause the map view and start or stop location updates.
 */
package app.map3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.TileOverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.google.common.collect.ImmutableMultimap;

import app.dashboard.res.ViewIds;
import app.dashboard.res.LayoutIds;

import app.facet.status.FacilityStatusRule;

import app.infowindow.MapConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import app.facility.list.FacilityItem;

import app.map4.MapZoom;

import app.facility.map.FacilityClusterManager;
import app.facility.map.FacilityClusterRenderer;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.glue.GeoBounds;
import app.glue.GeoPoint;
import app.selection2.Controllable;
import app.selection2.SelectionListener;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.facility4.LiveConfigurations;
import map.tiles.MapTileProvider;
import map.view.LocationListener2;
import map.view.MapCallbacks;
import map.view.MapView;

public class BaiduMapView implements MapCallbacks, BDLocationListener {
    private BaiduMap baiduMap;
    /**
     * Set by enableLocation when no fix exists yet; the next in-geofence fix clears it and
     * recenters the camera once.
     */
    private boolean centerOnUserLocation;
    private final Context context;
    /**
     * The last multimap given to setMarkers, used to skip rebuilding when an equal one arrives.
     */
    private ImmutableMultimap<GeoPoint, FacilityItem> facilities;
    private final FacilityStatusRule facilityStatusRule;
    private FacilityClusterManager finderClusterManager;
    /**
     * Set by setRouteEnabled; while true, every in-geofence fix recenters the camera.
     */
    private boolean followUser = false;
    private LocationClient locationClient;
    private LocationListener2 locationListener;
    private final LiveConfigurations liveConfigurations;
    protected final MapConfiguration mapConfiguration;
    private TextureMapView mapView;
    private final AnalyticsHelper analyticsHelper;
    private FacilityClusterRenderer renderer;
    private final MapTileProvider tileProvider;
    /**
     * If set before onCreateView, its zoom level replaces the configured default for the initial
     * camera.
     */
    private MapView.ZoomLevelProvider zoomLevelProvider;

    @Inject
    public BaiduMapView(MapConfiguration mapConfiguration, MapTileProvider mapTileProvider,
                        FacilityStatusRule facilityStatusRule, AnalyticsHelper analyticsHelper,
                        Context context, LiveConfigurations liveConfigurations) {
        this.mapConfiguration = mapConfiguration;
        this.facilityStatusRule = facilityStatusRule;
        tileProvider = mapTileProvider;
        this.analyticsHelper = analyticsHelper;
        this.context = context;
        this.liveConfigurations = liveConfigurations;
    }

    /**
     * finderClusterManager is created in onCreateView, so this and the other cluster-manager
     * setters must be called after it.
     */
    @Override
    public void setOnInfoWindowClickListener(final MapCallbacks.MarkerListener markerListener) {
        finderClusterManager.setInfoWindowClickListener(markerListener);
    }

    private LatLng toLatLng(GeoPoint geoPoint) {
        return new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    /**
     * Draws the bounds as a closed rectangle outline, 5 wide. The points run SW, north-west, NE,
     * south-east and back to SW so the polyline closes. Nothing is drawn before the map exists.
     */
    @Override
    public void removeMarker(GeoBounds geoBounds) {
        com.google.common.base.Preconditions.checkNotNull(geoBounds);
        if (baiduMap == null) {
            geoBounds.toString();
            return;
        }
        GeoPoint southWest = geoBounds.getSouthwest();
        GeoPoint northEast = geoBounds.getNortheast();
        LatLng latLng2 = new LatLng(southWest.getLatitude(), southWest.getLongitude());
        LatLng latLng3 = new LatLng(northEast.getLatitude(), southWest.getLongitude());
        LatLng latLng4 = new LatLng(northEast.getLatitude(), northEast.getLongitude());
        LatLng latLng5 = new LatLng(southWest.getLatitude(), northEast.getLongitude());
        List<LatLng> points = new ArrayList<>();
        points.add(latLng2);
        points.add(latLng3);
        points.add(latLng4);
        points.add(latLng5);
        points.add(latLng2);
        baiduMap.addOverlay(new PolylineOptions().width(5).color(-65536).points(points));
    }

    /**
     * Animates to the center of the box spanned by the two corners, at a zoom from
     * MapZoom.calculateZoom given i, i2 and the configured default zoom.
     */
    @Override
    public void updateMarker(GeoBounds geoBounds, int i, int i2) {
        LatLng latLng = toLatLng(geoBounds.getNortheast());
        LatLng latLng2 = toLatLng(geoBounds.getSouthwest());
        LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).include(latLng2).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(bounds.getCenter(), MapZoom.calculateZoom(geoBounds, i, i2, mapConfiguration.getDefaultZoom())));
    }

    /**
     * Fits the bounds on screen, with i as the padding on all four sides.
     */
    @Override
    public void setMarkerIcon(GeoBounds geoBounds, int i) {
        LatLng latLng = toLatLng(geoBounds.getNortheast());
        LatLng latLng2 = toLatLng(geoBounds.getSouthwest());
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).include(latLng2).build(), i, i, i, i));
    }

    /**
     * Acts only when both indexes are present. Schedules are set before wait times, then the
     * cluster items are rebuilt so the new data shows.
     */
    @Override
    public void showLocation(WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        if (!(waitTimeIndex == null || scheduleIndex == null)) {
            this.renderer.setShowFacilityPin(false);
            this.finderClusterManager.setSchedulesEvent(scheduleIndex);
            this.finderClusterManager.setWaitTimesEvent(waitTimeIndex);
            this.finderClusterManager.rebuildItems();
        }
    }

    /**
     * With a current fix the camera animates to it. Otherwise centering is deferred to the next
     * in-geofence fix through centerOnUserLocation.
     */
    @Override
    public void enableLocation() {
        MyLocationData locData = this.baiduMap.getLocationData();
        if (locData != null) {
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(locData.latitude, locData.longitude)));
        } else {
            this.centerOnUserLocation = true;
        }
    }

    /**
     * Toggles the my-location layer; does nothing before onCreateView.
     */
    @Override
    public void setCompassEnabled2(boolean enabled) {
        BaiduMap map = this.baiduMap;
        if (map != null) {
            map.setMyLocationEnabled(enabled);
        }
    }

    @Override
    public void moveCamera(GeoPoint geoPoint, float f) {
        this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()), f));
    }

    /**
     * Starting is skipped if the client already runs, but stopping is unconditional; requires the
     * client built in onCreateView.
     */
    protected void setLocationUpdates(boolean z) {
        if (z) {
            if (!this.locationClient.isStarted()) {
                this.locationClient.start();
                return;
            }
            return;
        }
        this.locationClient.stop();
    }

    /**
     * An equal multimap is ignored. Otherwise each facility at a point with coordinates is
     * re-keyed by LatLng, and points without coordinates are dropped. A null argument is stored
     * but leaves the cluster manager's current items untouched, and the next non-null call always
     * rebuilds.
     */
    @Override
    public void setMarkers(ImmutableMultimap<GeoPoint, FacilityItem> facilities) {
        ImmutableMultimap<GeoPoint, FacilityItem> currentFacilities = this.facilities;
        if (currentFacilities == null || !currentFacilities.equals(facilities)) {
            this.facilities = facilities;
            ImmutableMultimap.Builder builder = ImmutableMultimap.builder();
            if (facilities != null) {
                for (GeoPoint geoPoint : facilities.keySet()) {
                    if (geoPoint.hasCoordinates()) {
                        LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
                        Iterator<FacilityItem> it = facilities.get(geoPoint).iterator();
                        while (it.hasNext()) {
                            builder.put(latLng, it.next());
                        }
                    }
                }
                this.finderClusterManager.setFacilities(builder.build());
            }
        }
    }

    @Override
    public void showInfoWindow(Controllable controllable, View view) {
    }

    @Override
    public void setInfoWindowAdapter(MapCallbacks.MarkerViewProvider markerViewProvider) {
        this.finderClusterManager.setInfoWindowAdapter(markerViewProvider);
    }

    /**
     * Order matters here: the map must exist before the UI settings, limits, tiles and listeners
     * are applied, and the cluster manager must exist before the renderer that takes it.
     */
    @Override
    public void onCreateView(Bundle bundle, View view, LifecycleOwner lifecycleOwner) {
        TextureMapView textureMapView = view.findViewById(ViewIds.map_view);
        this.mapView = textureMapView;
        textureMapView.showZoomControls(false);
        this.mapView.showScaleControl(false);
        this.baiduMap = this.mapView.getMap();
        this.baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        this.baiduMap.getUiSettings().setCompassEnabled(false);
        this.baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        this.baiduMap.setMapType(3);
        // Zoom is clamped between the configured maximum and minimum.
        this.baiduMap.setMaxAndMinZoomLevel(this.mapConfiguration.getMaxZoom(), this.mapConfiguration.getMinZoom());
        this.baiduMap.showMapPoi(false);
        // Panning is limited to the configured map-settings box from southwest to northeast.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(this.mapConfiguration.getMapSettings().getSouthwest().getLatitude(), this.mapConfiguration.getMapSettings().getSouthwest().getLongitude()));
        builder.include(new LatLng(this.mapConfiguration.getMapSettings().getNortheast().getLatitude(), this.mapConfiguration.getMapSettings().getNortheast().getLongitude()));
        this.baiduMap.setMapStatusLimits(builder.build());
        double latitude = this.mapConfiguration.getLatitude();
        double longitude = this.mapConfiguration.getLongitude();
        ExperienceInfo.DefaultLocation defaultLocation = liveConfigurations.getDefaultLocation();
        // The live default location, given as decimal strings, overrides the configured center
        // only when MapZoom.hasValidLocation accepts it.
        if (MapZoom.hasValidLocation(defaultLocation)) {
            latitude = Double.parseDouble(defaultLocation.getLatitude());
            longitude = Double.parseDouble(defaultLocation.getLongitude());
        }
        LatLng latLng = new LatLng(latitude, longitude);
        MapView.ZoomLevelProvider provider = this.zoomLevelProvider;
        float defaultZoom = provider != null ? provider.getZoomLevel() : this.mapConfiguration.getDefaultZoom();
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, defaultZoom));
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(tileProvider).setMaxTileTmp(419430400);
        this.baiduMap.addTileLayer(tileOverlayOptions);
        this.finderClusterManager = new FacilityClusterManager(this.context, this.baiduMap, this.analyticsHelper, this.mapConfiguration);
        this.renderer = new FacilityClusterRenderer(this.context, this.baiduMap, this.finderClusterManager, this.facilityStatusRule);
        this.finderClusterManager.setRenderer(this.renderer);
        // The cluster manager receives camera changes and marker clicks directly from the map.
        this.baiduMap.setOnMapStatusChangeListener(this.finderClusterManager);
        this.baiduMap.setOnMarkerClickListener(this.finderClusterManager);
        this.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // A failed client construction becomes a RuntimeException, so view creation fails rather
        // than leaving a null client.
        try {
            this.locationClient = new LocationClient(this.context);
        } catch (Exception e) {
            e.getMessage();
            throw new RuntimeException(e);
        }
        // Requests bd09ll coordinates, high accuracy, a fix every 1000 ms, no address, and device
        // direction, which onReceiveLocation passes on as the dot's heading. Simulated GPS is
        // allowed.
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setScanSpan(1000);
        locationClientOption.setIsNeedAddress(false);
        locationClientOption.setNeedDeviceDirect(true);
        locationClientOption.setEnableSimulateGps(true);
        this.locationClient.setLocOption(locationClientOption);
        // Registration alone delivers nothing; fixes start only after setLocationUpdates(true)
        // from clearMap or setZoomEnabled(false).
        this.locationClient.registerLocationListener(this);
    }

    @Override
    public void onMarkerSelected(SelectionListener selectionListener) {
        this.finderClusterManager.setOnFinderClusterItemSelectedListener(selectionListener);
    }

    /**
     * The flag is inverted: true stops updates and hides the location layer, and false starts
     * both.
     */
    @Override
    public void setZoomEnabled(boolean z) {
        if (this.baiduMap != null) {
            setLocationUpdates(!z);
            this.baiduMap.setMyLocationEnabled(!z);
        }
    }

    @Override
    public void setRouteEnabled(boolean z) {
        this.followUser = z;
    }

    /**
     * A tap goes to the cluster manager first, then to the listener as a GeoPoint; POI taps are
     * ignored.
     */
    @Override
    public void setMapCallbacks(final MapView.MarkerSelectListener markerSelectListener) {
        this.baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }

            @Override
            public void onMapClick(LatLng latLng) {
                BaiduMapView.getFinderClusterManager(BaiduMapView.this).onMapTapped(latLng);
                markerSelectListener.onSelect(new GeoPoint(latLng.latitude, latLng.longitude));
            }
        });
    }

    /**
     * The resume counterpart of refresh: it resumes the map view and starts location updates.
     */
    @Override
    public void clearMap() {
        this.mapView.onResume();
        setLocationUpdates(true);
    }

    @Override
    public void setLocationListener(LocationListener2 locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Drops null fixes and any fix whose latitude equals its longitude, e.g. 0.0, 0.0. The
     * listener gets every other fix, even outside the geofence, but the dot and recentering only
     * happen inside it.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null && Double.compare(bdLocation.getLatitude(), bdLocation.getLongitude()) != 0) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            Location location = new Location("gps");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            LocationListener2 listener = this.locationListener;
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (this.mapConfiguration.getGeofence().contains(new GeoPoint(latitude, longitude))) {
                MyLocationData data = new MyLocationData.Builder().direction(bdLocation.getDirection()).latitude(latitude).longitude(longitude).accuracy(bdLocation.getRadius()).build();
                this.baiduMap.setMyLocationData(data);
                if (this.followUser || this.centerOnUserLocation) {
                    // Cleared before enableLocation so the deferred recenter fires once;
                    // enableLocation then finds the data just set and animates to it.
                    this.centerOnUserLocation = false;
                    enableLocation();
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setPadding(int i, int i2, int i3, int i4) {
    }

    @Override
    public ViewGroup getContainer() {
        return this.mapView;
    }

    @Override
    public void setZoomListener(MapView.ZoomLevelProvider zoomLevelProvider) {
        this.zoomLevelProvider = zoomLevelProvider;
    }

    @Override
    public void onSaveState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Pauses the map view and stops location updates, undoing clearMap.
     */
    @Override
    public void refresh() {
        this.mapView.onPause();
        setLocationUpdates(false);
    }

    /**
     * Unregistering keeps further fixes from reaching a destroyed map.
     */
    @Override
    public void onDestroy() {
        this.mapView.onDestroy();
        this.locationClient.unRegisterLocationListener(this);
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public int getMapType() {
        return LayoutIds.fragment_baidumap;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.baidu_detail_map;
    }

    /**
     * Lets the anonymous click listener in setMapCallbacks reach the cluster manager.
     */
    static FacilityClusterManager getFinderClusterManager(BaiduMapView baiduMapView) {
        return baiduMapView.finderClusterManager;
    }
}
