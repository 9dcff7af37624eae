/*
 * Feeds finder facilities into a Baidu map clustering manager and handles taps on pins, clusters
 * and info windows. setFacilities stores the position-keyed multimap, and updateItems rebuilds one
 * cluster item per position with a shared pin bitmap before calling cluster(). The tap handlers
 * log analytics, move the camera toward the tapped group, and open an info window through the
 * inner MarkerWrapper, whose view comes from the adapter given to setInfoWindowAdapter. The fields
 * infoWindowShown and infoWindowFacilityId are shared by the outer class and MarkerWrapper, so the
 * renderer can refresh an open window through updateInfoWindowIfAvailable. When a camera move ends
 * with its center outside the configured panning bounds, the map is animated back to the last
 * accepted center.
 */
package com.evtetec.wdpro.facilityui.maps.pins.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterManager;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.views.DebounceClick;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Maps;

import java.lang.ref.WeakReference;

public class BaiduClusterManager extends ClusterManager<BaiduFinderClusterItem> {

    private final MapConfiguration mapConfiguration;
    private final BaiduMap baiduMap;
    private final Context context;
    private final AnalyticsHelper analytics;
    /**
     * Facilities keyed by map position; several facilities under one key become a single pin. Null
     * or empty means no pins.
     */
    private ImmutableListMultimap<LatLng, FinderItem> facilities;
    private WaitTimesEvent waitTimesEvent;
    private SchedulesEvent schedulesEvent;
    private BaseMapProvider.OnInfoWindowClickListener infoWindowClickListener;
    /**
     * True while an info window opened by MarkerWrapper is showing. The outer hideInfoWindow only
     * acts when this flag is set.
     */
    private boolean infoWindowShown;
    /**
     * Id of the facility whose info window is open. It is cleared to an empty string only by
     * MarkerWrapper.hideInfoWindow, so it is meaningful only while infoWindowShown is true.
     */
    private String infoWindowFacilityId;
    private OnFinderClusterItemSelectedListener onFinderClusterItemSelectedListener;
    private BaseMapProvider.InfoWindowAdapter infoWindowAdapter;
    /**
     * Last visible region whose center fell inside the panning bounds. It stays null until the
     * first such camera move.
     */
    private LatLngBounds previousBounds;

    public BaiduClusterManager(Context context, BaiduMap baiduMap, AnalyticsHelper analytics, MapConfiguration mapConfiguration) {
        super(context, baiduMap);
        this.analytics = analytics;
        this.mapConfiguration = mapConfiguration;
        this.baiduMap = baiduMap;
        this.context = context;
        // Both listeners forward to private handlers so the click logic can use this manager's
        // fields directly.
        setOnClusterItemClickListener(new OnClusterItemClickListener<BaiduFinderClusterItem>() {
            @Override
            public boolean onClusterItemClick(BaiduFinderClusterItem baiduClusterItem) {
                return onClusterItemClickHandler(baiduClusterItem);
            }
        });
        setOnClusterClickListener(new OnClusterClickListener<BaiduFinderClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<BaiduFinderClusterItem> baiduFinderClusterItemCluster) {
                return onClusterClickHandler(baiduFinderClusterItemCluster);
            }
        });

        setAlgorithm(new BaiduClusterAlgorithm(mapConfiguration));
    }

    /**
     * Returns false every time, so the click is not reported as consumed. Nothing happens unless a
     * selection listener has been set.
     */
    private boolean onClusterItemClickHandler(BaiduFinderClusterItem clusterItem) {
        if (onFinderClusterItemSelectedListener != null) {
            // An item holding more than one facility has its default info window hidden first, and
            // its analytics carry only the entity type, since a single name or id would not
            // describe the group.
            if (clusterItem.isIxriMex()) {
                baiduMap.hideInfoWindow();
                analytics.trackAction("ExpandIxriMex",
                        AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY, Maps.immutableEntry("entity.type",
                                clusterItem.getFacility().getFacilityType().name()),
                        Maps.immutableEntry("view.type", "Map"));
            } else {
                analytics.trackAction("ExpandPin", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                        Maps.immutableEntry("entity.type", clusterItem.getFacility().getFacilityType().name()),
                        Maps.immutableEntry("page.detailName", clusterItem.getFacility().getName()),
                        Maps.immutableEntry("oneSourceId", clusterItem.getFacility().getId().split(";")[0]),
                        Maps.immutableEntry("view.type", "Map"));
            }
            onFinderClusterItemSelectedListener.onFinderClusterItemSelected(clusterItem);
            // Opening the window needs setInfoWindowAdapter to have been called first, because
            // MarkerWrapper.showInfoWindow uses the adapter without a null check.
            new MarkerWrapper(clusterItem).showInfoWindow();
        }
        return false;
    }

    /**
     * Zooms toward the centre of the tapped cluster's items and returns true to consume the click.
     * The target zoom is the current zoom plus 2, capped at the configured maximum: at zoom 15
     * with a maximum of 19 the camera goes to 17.
     */
    private boolean onClusterClickHandler(Cluster<BaiduFinderClusterItem> cluster) {
        float clusterShape = baiduMap.getMapStatus().zoom + 2f;

        if (clusterShape > mapConfiguration.getMaxZoom()) {
            clusterShape = mapConfiguration.getMaxZoom();
        }

        // The analytics entity type comes from the first item's main facility only.
        String entityType = cluster.getItems().iterator().next().getFacility().getFacilityType().name();
        analytics.trackAction("ExpandPinCluster", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.immutableEntry("zoom.level", String.valueOf(clusterShape)),
                Maps.immutableEntry("view.type", "Map"),
                Maps.immutableEntry("entity.type", entityType));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (BaiduFinderClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        // When the map is already within one level of the maximum, it goes straight to the
        // maximum. For example, at zoom 18.2 with a maximum of 19 the gap is 0.8.
        if (mapConfiguration.getMaxZoom() - baiduMap.getMapStatus().zoom <= 1 ) {
            MapStatusUpdate cu = MapStatusUpdateFactory.newLatLngZoom(builder.build().getCenter(),
                    mapConfiguration.getMaxZoom());
            baiduMap.animateMapStatus(cu);
            // Clustering is delayed here, unlike the other branch, so that it runs after the
            // camera animation has had time to finish.
            postponeCluster();
        } else {
            MapStatusUpdate cu = MapStatusUpdateFactory.newLatLngZoom(builder.build().getCenter(), clusterShape);
            baiduMap.animateMapStatus(cu);
            cluster();
        }
        return true;
    }

    /**
     * Runs cluster() again after a 700 ms delay.
     */
    private void postponeCluster() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cluster();
            }
        }, 700);
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus cameraPosition) {
        super.onMapStatusChangeFinish(cameraPosition);

        LatLngBounds visibleRegionBounds = cameraPosition.bound;
        if (isVisibleRegionWithinCustomTileBounds(visibleRegionBounds)) {
            previousBounds = visibleRegionBounds;
        } else if (previousBounds != null) {
            MapStatusUpdate cu = MapStatusUpdateFactory.newLatLng(previousBounds.getCenter());
            baiduMap.animateMapStatus(cu);
        }
    }

    /**
     * Only the centre of the region is tested, so up to half of the visible area can lie outside
     * the bounds and still pass.
     */
    public boolean isVisibleRegionWithinCustomTileBounds(LatLngBounds visibleRegionBounds) {
        LatLng center = visibleRegionBounds.getCenter();
        return this.mapConfiguration.getMapPanningBounds().contains(new LatitudeLongitude(center.latitude, center.longitude));
    }

    /**
     * Synchronized with updateItems so that a replacement list and a rebuild cannot interleave.
     */
    public synchronized void setFacilities(ImmutableListMultimap<LatLng, FinderItem> facilities) {
        this.facilities = facilities;

        // On null or empty input, the items are cleared and cluster() is still called so that
        // stale pins are removed from the map.
        if (facilities == null || facilities.isEmpty()) {
            clearItems();
            cluster();
        } else {
            hideInfoWindow();
            updateItems();
        }
    }

    /**
     * Rebuilds every item from the stored multimap, so it can be called again after the data is
     * refreshed.
     */
    public synchronized void updateItems() {
        clearItems();
        if (facilities == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One bitmap is rendered from the pin layout and shared by every item built in this pass.
        Bitmap icon = fromView(inflater.inflate(R.layout.map_item_pin, null));
        // Each distinct position becomes one item holding all facilities at that position.
        for (LatLng position : facilities.keySet()) {
            BaiduFinderClusterItem item = new BaiduFinderClusterItem(facilities.get(position), icon);
            // Items without a position are skipped, since they cannot be placed on the map.
            if (item.getPosition() != null) {
                addItem(item);
            }
        }
        cluster();
    }

    public void setWaitTimes(WaitTimesEvent waitTimesEvent) {
        this.waitTimesEvent = waitTimesEvent;
    }

    public void setSchedules(SchedulesEvent schedulesEvent) {
        this.schedulesEvent = schedulesEvent;
    }

    public WaitTimesEvent getWaitTimesEvent() {
        return waitTimesEvent;
    }

    /**
     * Re-opens the info window with the new item only when a window is open for the same facility
     * id. It is called once for each facility as the renderer redraws a pin.
     */
    public void updateInfoWindowIfAvailable(BaiduFinderClusterItem clusterItem, String facilityId) {
        if (this.infoWindowShown && !TextUtils.isEmpty(infoWindowFacilityId) && infoWindowFacilityId.equals(facilityId)) {
            new MarkerWrapper(clusterItem).showInfoWindow();
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            baiduMap.hideInfoWindow();
            infoWindowShown = false;
        }
    }

    public void onMapClick(LatLng latLng) {
        hideInfoWindow();
    }

    public void setOnFacilitySelectedListener(OnFinderClusterItemSelectedListener onFinderClusterItemSelectedListener) {
        this.onFinderClusterItemSelectedListener = onFinderClusterItemSelectedListener;
    }

    public void setInfoWindowAdapter(BaseMapProvider.InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public void setInfoWindowClickListener(BaseMapProvider.OnInfoWindowClickListener infoWindowClickListener) {
        this.infoWindowClickListener = infoWindowClickListener;
    }

    /**
     * Renders an inflated, unattached view to a standalone bitmap. Returns null for a null view.
     */
    private Bitmap fromView(View view) {

        if (view == null) {
            return null;
        } else {
            // Mode 0 is UNSPECIFIED, so the view measures to its own wanted size, which then
            // becomes its layout bounds.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // The drawing-cache bitmap is recycled and the cache destroyed on the next lines, so a
            // copy is returned instead.
            Bitmap temp = copyBitmap(bitmap);
            bitmap.recycle();
            view.destroyDrawingCache();
            return temp;
        }
    }

    /**
     * Draws the source into a new ARGB_8888 bitmap of the same size, with anti-aliasing and
     * filtering on.
     */
    private Bitmap copyBitmap(Bitmap oldBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(oldBitmap.getWidth(), oldBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(oldBitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * Adapts a cluster item to the marker interface used by the info-window adapter and click
     * listener, and reads and writes the outer manager's info-window state.
     */
    private final class MarkerWrapper implements DisneyMarker {

        private final BaiduFinderClusterItem marker;

        private MarkerWrapper(BaiduFinderClusterItem marker) {
            this.marker = marker;
        }


        @Override
        public boolean isInfoWindowShown() {
            return infoWindowShown;
        }

        @Override
        public void showInfoWindow() {
            // This calls MarkerWrapper's own hideInfoWindow, which also clears the stored facility
            // id before a new window opens.
            hideInfoWindow();
            // The flag is set even if the adapter returns no view, in which case nothing is shown
            // but infoWindowShown stays true.
            infoWindowShown = true;
            View windowView = infoWindowAdapter.getInfoWindow(this);
            if (windowView != null) {
                InfoWindow infoWindow = new InfoWindow(windowView, marker.getPosition(), 0);
                baiduMap.showInfoWindow(infoWindow);
                infoWindowFacilityId = marker.getFacility().getId();
                // Taps on the window view are debounced over 1000 ms before being sent to the
                // click listener, if one is set.
                windowView.setOnClickListener(new OnInfoWindowClickListenerDebouncer(windowView, 1000) {
                    @Override
                    public void onInfoWindowDebouncedClick() {
                        if (infoWindowClickListener != null) {
                            infoWindowClickListener.onInfoWindowClick(MarkerWrapper.this);
                        }
                    }
                });
            }
            // Recentres the map on the marker while keeping the current zoom.
            MapStatusUpdate cu = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), baiduMap.getMapStatus().zoom);
            baiduMap.animateMapStatus(cu);
        }

        @Override
        public void hideInfoWindow() {
            // Clears all info-window state at once, unlike the outer hideInfoWindow, which leaves
            // the facility id in place.
            infoWindowShown = false;
            infoWindowFacilityId = "";
            baiduMap.hideInfoWindow();
        }
    }

    /**
     * Click listener that sends a click on to onInfoWindowDebouncedClick only when DebounceClick
     * lets it through for the watched view.
     */
    private abstract class OnInfoWindowClickListenerDebouncer implements View.OnClickListener {

        /**
         * Held weakly so the listener does not keep the info-window view alive. Once the view is
         * collected, get() passes null to DebounceClick.
         */
        private WeakReference<View> debounceView;
        private DebounceClick debounceClick;

        /**
         * Wraps OnInfoWindowClickListener and defines onInfoWindowClick that debounces the callback afterwards
         *
         * @param debounceView   the View that is associated with the element it is debouncing
         * @param debounceMillis the amount of time in milliseconds to debounce
         */
        public OnInfoWindowClickListenerDebouncer(View debounceView, long debounceMillis) {
            this.debounceView = new WeakReference<>(debounceView);
            debounceClick = new DebounceClick(debounceMillis);
        }

        public abstract void onInfoWindowDebouncedClick();

        @Override
        public void onClick(View view) {
            if (debounceClick.debounceClick(debounceView.get())) {
                onInfoWindowDebouncedClick();
            }
        }
    }


}
