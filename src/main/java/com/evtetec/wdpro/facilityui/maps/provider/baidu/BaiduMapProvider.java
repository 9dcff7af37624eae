/*
 * Adapts the Baidu map SDK and Baidu location client to the app's map provider contract, drawing
 * custom tiles, clustered facility pins, a my-location dot and optional bounds outlines. onCreate
 * must run first, because it builds the map, the cluster manager with its renderer, and the
 * location client that nearly every other method uses. Facilities and wait-time data pass through
 * to the cluster manager, which also receives map status changes, marker clicks and map clicks.
 * Location fixes arrive through onReceiveLocation, which notifies the registered listener and,
 * inside the destination property bounds only, updates the location dot and recenters when
 * following or when a centering request is pending.
 */
package com.evtetec.wdpro.facilityui.maps.provider.baidu;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.TileOverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.maps.pins.baidu.BaiduClusterManager;
import com.evtetec.wdpro.facilityui.maps.pins.baidu.BaiduClusterRenderer;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.LocationChangeListener;
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.LatitudeLongitudeUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableListMultimap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself with the location client as the fix listener, so one instance is both the map
 * adapter and the location sink.
 */
public class BaiduMapProvider implements BDLocationListener, BaseMapProvider {

    protected final MapConfiguration mapConfiguration;
    private final FacilityStatusRule facilityStatusRule;
    private final BaiduOnlineTileProvider tileProvider;
    private final AnalyticsHelper analyticsHelper;
    private final Context context;
    private final LiveConfigurations liveConfigurations;
    private BaiduMap baiduMap;
    private TextureMapView mapView;
    private LocationClient locationClient;
    private BaiduClusterManager finderClusterManager;
    /**
     * When true, every on-property location fix recenters the camera on the user.
     */
    private boolean followUser = false;
    // Set when centering was requested before any location was known
    private boolean centerOnUserLocation;
    private BaiduClusterRenderer renderer;
    private ImmutableListMultimap<LatitudeLongitude, FinderItem> facilities;
    private LocationChangeListener locationListener;

    /**
     * Only stores the injected collaborators; the map, view, cluster manager and location client
     * stay null until onCreate.
     */
    @Inject
    public BaiduMapProvider(MapConfiguration mapConfiguration, BaiduOnlineTileProvider tileProvider,
                            FacilityStatusRule facilityStatusRule, AnalyticsHelper analyticsHelper, Context context,
                            LiveConfigurations liveConfigurations) {
        this.mapConfiguration = mapConfiguration;
        this.facilityStatusRule = facilityStatusRule;
        this.tileProvider = tileProvider;
        this.analyticsHelper = analyticsHelper;
        this.context = context;
        this.liveConfigurations = liveConfigurations;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        // Initializes the Baidu SDK with the application context before any map object is
        // configured.
        SDKInitializer.initialize(context.getApplicationContext());
        mapView = (TextureMapView) view.findViewById(R.id.map_view);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.setMapType(3);
        // The SDK call takes the maximum zoom first and the minimum second.
        baiduMap.setMaxAndMinZoomLevel(mapConfiguration.getMaxZoom(), mapConfiguration.getMinZoom());
        baiduMap.showMapPoi(false);

        double defLat = mapConfiguration.getDefLat();
        double defLng = mapConfiguration.getDefLng();
        // A default location from live configuration, when present and non-empty, overrides the
        // static default; Double.parseDouble throws NumberFormatException if either string is not
        // numeric.
        ExperienceInfo.DefaultLocation defaultLocation = liveConfigurations.getDefaultLocation();
        if (LatitudeLongitudeUtil.isNotNullAndEmpty(defaultLocation)) {
            defLat = Double.parseDouble(defaultLocation.getLatitude());
            defLng = Double.parseDouble(defaultLocation.getLongitude());
        }

        LatLng lng = new LatLng(defLat, defLng);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(lng, mapConfiguration.getDefaultInitialZoom()));

        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        // Adds the app's online tile provider as a tile layer over the base map.
        tileOverlayOptions.tileProvider(tileProvider).setMaxTileTmp(419430400);
        baiduMap.addTileLayer(tileOverlayOptions);

        // The renderer needs the manager, so the manager is built first and then given the
        // renderer.
        finderClusterManager = new BaiduClusterManager(context, baiduMap, analyticsHelper, mapConfiguration);
        renderer = new BaiduClusterRenderer(context, baiduMap, finderClusterManager, facilityStatusRule);
        finderClusterManager.setRenderer(renderer);

        // The cluster manager handles camera changes and marker taps itself, so reclustering and
        // pin selection happen without routing through this class.
        baiduMap.setOnMapStatusChangeListener(finderClusterManager);
        baiduMap.setOnMarkerClickListener(finderClusterManager);
        // Uses normal mode with direction display enabled and a null marker, so the SDK's default
        // location icon is shown.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

        locationClient = new LocationClient(context);
        LocationClientOption locationOption = new LocationClientOption();
        // Coordinates are requested in the bd09ll system, and onReceiveLocation passes them
        // unchanged to the map and the listener.
        locationOption.setCoorType("bd09ll");
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setScanSpan(1000);
        locationOption.setIsNeedAddress(false);
        locationOption.setNeedDeviceDirect(true);
        locationOption.setEnableSimulateGps(true);
        locationClient.setLocOption(locationOption);
        // Registration alone does not start fixes; toggleLocationUpdates(true) from onResume or
        // onHiddenChanged starts the client.
        locationClient.registerLocationListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Guards calls made before onCreate; once baiduMap is set, locationClient is set as well.
        if (baiduMap != null) {
            toggleLocationUpdates(!hidden);
            baiduMap.setMyLocationEnabled(!hidden);
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        toggleLocationUpdates(false);
    }

    @Override
    public void onResume() {
        mapView.onResume();
        toggleLocationUpdates(true);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Unregistering stops this instance from receiving further onReceiveLocation callbacks.
        mapView.onDestroy();
        locationClient.unRegisterLocationListener(this);
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void displayBounds(LatitudeLongitudeBounds bounds) {
        // A null bounds throws NullPointerException even before the map exists.
        Preconditions.checkNotNull(bounds);
        if (baiduMap == null) {
            DLog.w("Cannot draw bounds %s. Baidu Map not ready", bounds.toString());
            return;
        }
        LatitudeLongitude northeast = bounds.getNortheast();
        LatitudeLongitude southwest = bounds.getSouthwest();
        LatLng ne = new LatLng(northeast.getLatitude(), northeast.getLongitude());
        // Builds the other two corners from the given pair, e.g. NE (10, 20) and SW (5, 15) give
        // NW (10, 15) and SE (5, 20).
        LatLng nw = new LatLng(northeast.getLatitude(), southwest.getLongitude());
        LatLng sw = new LatLng(southwest.getLatitude(), southwest.getLongitude());
        LatLng se = new LatLng(southwest.getLatitude(), northeast.getLongitude());
        List<LatLng> list = new ArrayList<>();
        list.add(ne);
        list.add(se);
        list.add(sw);
        list.add(nw);
        // Repeating the first corner closes the rectangle; each call adds a new red overlay of
        // width 5 and removes none.
        list.add(ne);
        PolylineOptions options = new PolylineOptions().width(5).color(Color.RED).points(list);
        baiduMap.addOverlay(options);
    }

    @Override
    public void moveCamera(LatitudeLongitude position, float zoomFactor) {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), zoomFactor);
        baiduMap.animateMapStatus(status);
    }

    @Override
    public void moveCamera(LatitudeLongitudeBounds bounds, int padding) {
        LatLng southwest = getLatLngFromBounds(bounds.getSouthwest());
        LatLng northeast = getLatLngFromBounds(bounds.getNortheast());
        // Both corners are included in the builder, and the same padding is applied on every side.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(southwest).include(northeast).build(), padding, padding, padding, padding);
        baiduMap.animateMapStatus(status);
    }

    private LatLng getLatLngFromBounds(LatitudeLongitude latitudeLongitude) {
        return new LatLng(latitudeLongitude.getLatitude(), latitudeLongitude.getLongitude());
    }

    @Override
    public void followUser(boolean shouldFollowUser) {
        followUser = shouldFollowUser;
    }

    @Override
    public void centerOnUserLocation() {
        // Uses the last fix stored by onReceiveLocation; if none exists yet, the request is
        // remembered and served by the next on-property fix.
        MyLocationData locationData = baiduMap.getLocationData();
        if (locationData != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(locationData.latitude, locationData.longitude));
            baiduMap.animateMapStatus(mapStatusUpdate);
        } else {
            centerOnUserLocation = true;
        }
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(enabled);
        }
    }

    /**
     * Starting is skipped when the client already runs, while stopping is always issued.
     */
    protected void toggleLocationUpdates(boolean isRequestingLocation) {
        if (isRequestingLocation) {
            if (!locationClient.isStarted()) {
                locationClient.start();
            }
        } else {
            locationClient.stop();
        }
    }

    @Override
    public void setFacilities(ImmutableListMultimap<LatitudeLongitude, FinderItem> facilities) {
        // An equal facility set is ignored, so repeated identical calls do not rebuild the
        // clusters.
        if (this.facilities == null || !this.facilities.equals(facilities)) {
            this.facilities = facilities;
            ImmutableListMultimap.Builder<LatLng, FinderItem> builder = ImmutableListMultimap.builder();

            // A null set clears the cached value but leaves the cluster manager's current pins in
            // place; the next non-null set then always rebuilds.
            if (facilities != null) {
                Iterator<LatitudeLongitude> it = facilities.keySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LatitudeLongitude latLongKey = it.next();
                    // Keys without coordinates are dropped together with all of their items.
                    if (!latLongKey.hasCoordinates()) {
                        continue;
                    }
                    LatLng baiduLatLongKey = new LatLng(latLongKey.getLatitude(), latLongKey.getLongitude());
                    Iterator<FinderItem> itemIt = facilities.get(latLongKey).iterator();
                    while (itemIt.hasNext()) {
                        FinderItem finderItem = itemIt.next();
                        // Every item stays under its converted key in order, e.g. one coordinate
                        // with two items gives two entries under the same LatLng.
                        builder.put(baiduLatLongKey, finderItem);
                    }
                }
                finderClusterManager.setFacilities(builder.build());
            }
        }
    }

    @Override
    public void setOnFacilitySelectedListener(OnFinderClusterItemSelectedListener listener) {
        finderClusterManager.setOnFacilitySelectedListener(listener);
    }

    @Override
    public void setOnMapClickListener(final MapProvider.OnMapClickListener listener) {
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // The cluster manager sees the click before the caller's listener, which receives
                // the point converted back to LatitudeLongitude.
                finderClusterManager.onMapClick(latLng);
                listener.onMapClicked(new LatitudeLongitude(latLng.latitude, latLng.longitude));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI clicks unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        finderClusterManager.setInfoWindowAdapter(adapter);
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        finderClusterManager.setInfoWindowClickListener(listener);
    }

    @Override
    public ViewGroup getMapView() {
        return mapView;
    }

    @Override
    public void setPadding(int i, int i1, int i2, int i3) { }

    @Override
    public int mapLayoutResourceId() {
        return R.layout.fragment_baidumap;
    }

    @Override
    public int detailMapResourceId() {
        return R.layout.baidu_detail_map;
    }

    @Override
    public void reloadWaitTimes(WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Both events are required; if either is null, the pins keep their current data.
        if (waitTimesEvent == null || schedulesEvent == null) {
            return;
        }
        // The renderer flag is reset and schedules and wait times are both handed over before
        // updateItems, so the redraw uses both sets together.
        renderer.forceShowFacilityPin(false);
        finderClusterManager.setSchedules(schedulesEvent);
        finderClusterManager.setWaitTimes(waitTimesEvent);
        finderClusterManager.updateItems();
    }

    @Override
    public void setMarkerWithInfoWindow(DisneyMarker disneyMarker, View infoWindow) {
        // Not used by the Baidu map provider
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Skips null fixes and any fix whose latitude equals its longitude, such as 0.0/0.0.
        if (bdLocation == null || Double.compare(bdLocation.getLatitude(), bdLocation.getLongitude()) == 0) {
            return;
        }
        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        // The listener hears every accepted fix, including fixes outside the property bounds.
        if (locationListener != null) {
            locationListener.onLocationChange(location);
        }

        // Only fixes inside the destination property bounds update the location dot or move the
        // camera.
        boolean isOnProperty = mapConfiguration.getDestinationPropertyBounds().contains(new LatitudeLongitude(latitude, longitude));
        if (isOnProperty) {
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(bdLocation.getDirection())
                    .latitude(latitude)
                    .longitude(longitude)
                    .accuracy(bdLocation.getRadius())
                    .build();
            // Storing the fix first lets the centerOnUserLocation call below find location data
            // and animate to it.
            baiduMap.setMyLocationData(locData);
            if (followUser || centerOnUserLocation) {
                // Clearing the pending flag first means a one-time request is served once, while
                // followUser keeps recentering on later fixes.
                centerOnUserLocation = false;
                centerOnUserLocation();
            }
        }
    }

    @Override
    public void setLocationChangeListener(LocationChangeListener locationListener) {
        // A null listener is allowed; onReceiveLocation checks it before each notification.
        this.locationListener = locationListener;
    }

}
