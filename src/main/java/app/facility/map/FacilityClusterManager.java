/*
 * Drives facility markers on a Baidu map through the cluster library. setFacilities stores a
 * multimap from coordinate to facilities, and rebuildItems turns each coordinate into one cluster
 * item drawn with a pin bitmap rendered once from a layout, then re-runs clustering. Tapping a
 * cluster logs analytics and zooms in around its items. Tapping a single item, when a selection
 * listener is set, notifies that listener and opens an info window through
 * MarkerInfoWindowController. When the camera settles outside the service area, the map pans back
 * to the last centre that was inside.
 */
package app.facility.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import analytics2.FinderLinkCategory;

import app.dashboard.res.LayoutIds;
import app.facility.list.FacilityItem;
import app.glue.GeoPoint;
import app.infowindow.MapConfiguration;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.selection2.Controllable;
import app.selection2.SelectionListener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterManager;
import com.evtetec.wdpro.support.views.ClickDebouncer;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;

import java.lang.ref.WeakReference;

import map.view.MapCallbacks;

public class FacilityClusterManager extends ClusterManager<FacilityClusterItem> {

    private final AnalyticsHelper analytics;
    private final BaiduMap baiduMap;
    private final MapConfiguration mapConfiguration;
    private final Context context;

    private MapCallbacks.MarkerViewProvider infoWindowAdapter;
    private MapCallbacks.MarkerListener infoWindowClickListener;
    private SelectionListener onFinderClusterItemSelectedListener;
    /**
     * True while an info window counts as open; MarkerInfoWindowController sets it, and
     * hideInfoWindow2 or start clear it.
     */
    private boolean infoWindowShown;
    /**
     * Primary id of the facility whose window was last opened, or empty after start;
     * refreshInfoWindow compares against it.
     */
    private String infoWindowFacilityId;
    /**
     * Last camera bounds whose centre lay inside the service area. It stays null until the first
     * such camera change, and until then out-of-area moves are not corrected.
     */
    private LatLngBounds previousBounds;
    /**
     * Keys are pin coordinates; all facilities sharing a key end up in one cluster item.
     */
    private ImmutableMultimap<LatLng, FacilityItem> facilities;
    private ScheduleIndex schedulesEvent;
    private WaitTimeIndex waitTimesEvent;

    public FacilityClusterManager(Context context, BaiduMap baiduMap, AnalyticsHelper analytics, MapConfiguration config) {
        super(context, baiduMap);
        this.analytics = analytics;
        this.mapConfiguration = config;
        this.baiduMap = baiduMap;
        this.context = context;
        // Both click handlers are registered here, so clicks are handled as soon as the manager
        // exists, even before any listener or adapter setter has been called.
        setOnClusterItemClickListener(item -> onClusterItemClick(item));
        setOnClusterClickListener(cluster -> zoomToCluster(cluster));

        // Replaces the library's default algorithm so that above a configured zoom every item is
        // shown unclustered.
        ZoomAwareClusterAlgorithm alg = new ZoomAwareClusterAlgorithm(mapConfiguration);
        setAlgorithm(alg);
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size with anti-aliasing and bitmap
     * filtering. The result is a copy that stays valid after the source is recycled.
     */
    private Bitmap copyBitmap(Bitmap bitmap) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap blankBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(blankBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return blankBitmap;
    }

    /**
     * Renders a view off-screen into a standalone bitmap; returns null for a null view.
     */
    private Bitmap createMarkerBitmap(View v) {
        if (v == null) {
            return null;
        }

        // An UNSPECIFIED spec lets the parentless view take its natural size, and layout at the
        // origin gives the drawing cache exactly that size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(unspecified, unspecified);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.buildDrawingCache();
        Bitmap tmp = v.getDrawingCache();
        // The copy must be made before recycle, because a recycled bitmap can no longer be drawn;
        // the cache is then destroyed to release the view's cached state.
        Bitmap bm = copyBitmap(tmp);
        tmp.recycle();
        v.destroyDrawingCache();

        return bm;
    }

    /**
     * Zooms two levels closer, capped at the maximum, and centres on the bounds of every item in
     * the cluster. With max zoom 19 at zoom 15, the target is 17 and the gap 4 exceeds 1, so the
     * map animates to 17 and clusters at once. At zoom 18.5 the target 20.5 is capped to 19 and
     * the gap 0.5 is at most 1, so the map animates to 19 and reclusters after a delay. Always
     * returns true.
     */
    private boolean zoomToCluster(Cluster<FacilityClusterItem> cluster) {
        float zoomLevel = baiduMap.getMapStatus().zoom + 2;
        if (zoomLevel > mapConfiguration.getMaxZoom()) {
            zoomLevel = mapConfiguration.getMaxZoom();
        }
        // Assumes a non-empty cluster; only the first item's facility type is logged, even when
        // the cluster mixes types.
        String facilityType = cluster.getItems().iterator().next().getPrimary().getFacilityType().name();
        analytics.trackAction("ExpandPinCluster",
                FinderLinkCategory.linkCategoryEntry(),
                Maps.immutableEntry("zoom.level", String.valueOf(zoomLevel)),
                Maps.immutableEntry("view.type", "Map"),
                Maps.immutableEntry("entity.type", facilityType));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (FacilityClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }

        // The gap is computed from the zoom read before the animation starts.
        if (mapConfiguration.getMaxZoom() - baiduMap.getMapStatus().zoom <= 1) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                    builder.build().getCenter(),
                    mapConfiguration.getMaxZoom());
            baiduMap.animateMapStatus(mapStatusUpdate);
            recluster();
        } else {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                    builder.build().getCenter(),
                    zoomLevel);
            baiduMap.animateMapStatus(mapStatusUpdate);
            cluster();
        }
        return true;
    }

    /**
     * Does nothing unless a selection listener is set. Selectable items first hide any open window
     * and log a short event. Other items also log their name and the part of the id before the
     * first semicolon, so "A;B" gives "A". Both paths then notify the listener and open an info
     * window for the item, and the method always returns false.
     */
    private boolean onClusterItemClick(FacilityClusterItem clusterItem) {
        if (onFinderClusterItemSelectedListener != null) {
            if (clusterItem.isSelectable()) {
                baiduMap.hideInfoWindow();
                analytics.trackAction("ExpandIxriMex",
                        FinderLinkCategory.linkCategoryEntry(),
                        Maps.immutableEntry("entity.type", clusterItem.getPrimary().getFacilityType().name()),
                        Maps.immutableEntry("view.type", "Map"));
            } else {
                analytics.trackAction("ExpandPin",
                        FinderLinkCategory.linkCategoryEntry(),
                        Maps.immutableEntry("entity.type", clusterItem.getPrimary().getFacilityType().name()),
                        Maps.immutableEntry("page.detailname", clusterItem.getPrimary().getName()),
                        Maps.immutableEntry("onesourceid", clusterItem.getPrimary().getId().split(";")[0]),
                        Maps.immutableEntry("view.type", "Map"));
            }
            onFinderClusterItemSelectedListener.onSelected(clusterItem);
            new MarkerInfoWindowController(clusterItem).stop();
        }

        return false;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one; cluster then runs 700 ms later on that thread.
     */
    private void recluster() {
        // clusters again after a short delay
        Handler handler = new Handler();
        handler.postDelayed(() -> cluster(), 700);
    }

    public WaitTimeIndex getWaitTimesEvent() {
        return waitTimesEvent;
    }

    /**
     * Hides only when the flag says a window is open, and then clears the flag.
     * infoWindowFacilityId is left as is, but refreshInfoWindow also checks the flag.
     */
    public void hideInfoWindow2() {
        if (infoWindowShown) {
            baiduMap.hideInfoWindow();
            infoWindowShown = false;
        }
    }

    /**
     * Only the centre of the bounds is tested, so a view partly outside the area still counts as
     * inside.
     */
    public boolean isInsideServiceArea(LatLngBounds latLngBounds) {
        LatLng latLng = latLngBounds.getCenter();
        GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
        return mapConfiguration.getMapSettings().contains(geoPoint);
    }

    /**
     * super runs first so the base class handles the camera change before any correction. A
     * settled view inside the area is remembered. A view outside it pans back to the remembered
     * centre at the current zoom.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        super.onMapStatusChangeFinish(mapStatus);
        LatLngBounds latLngBounds = mapStatus.bound;

        if (isInsideServiceArea(latLngBounds)) {
            previousBounds = latLngBounds;
        } else if (null != previousBounds) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(previousBounds.getCenter());
            baiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * The tap location is ignored; any tap on the map closes an open info window.
     */
    public void onMapTapped(LatLng latLng) {
        hideInfoWindow2();
    }

    /**
     * Synchronized with rebuildItems so a rebuild never sees a half-applied facility set. A null
     * or empty map clears all items and reclusters so old pins vanish. Otherwise the open window
     * is hidden first, because rebuildItems clears and replaces every item.
     */
    public synchronized void setFacilities(ImmutableMultimap<LatLng, FacilityItem> facilities) {
        this.facilities = facilities;
        if (null == facilities || facilities.isEmpty()) {
            clearItems();
            cluster();
        } else {
            hideInfoWindow2();
            rebuildItems();
        }
    }

    public void setInfoWindowAdapter(MapCallbacks.MarkerViewProvider adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setInfoWindowClickListener(MapCallbacks.MarkerListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnFinderClusterItemSelectedListener(SelectionListener onFinderClusterItemSelectedListener) {
        this.onFinderClusterItemSelectedListener = onFinderClusterItemSelectedListener;
    }

    public void setSchedulesEvent(ScheduleIndex schedulesEvent) {
        this.schedulesEvent = schedulesEvent;
    }

    public void setWaitTimesEvent(WaitTimeIndex waitTimesEvent) {
        this.waitTimesEvent = waitTimesEvent;
    }

    /**
     * Reopens the window for marker only when one is open and its stored facility id equals
     * entityRefreshedId. The caller must pass the item that matches that id, since marker itself
     * is not checked.
     */
    public void refreshInfoWindow(FacilityClusterItem marker, String entityRefreshedId) {
        if (infoWindowShown && !TextUtils.isEmpty(infoWindowFacilityId) && infoWindowFacilityId.equals(
                entityRefreshedId)) {
            new MarkerInfoWindowController(marker).stop();
        }
    }

    /**
     * Items are cleared before the null check, so a null facility map empties the item set without
     * reclustering here.
     */
    public synchronized void rebuildItems() {
        clearItems();
        if (facilities == null) {
            return;
        }
        // One pin view is inflated and rendered once, and the same bitmap is shared by every item.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutIds.map_item_pin, null);

        Bitmap bm = createMarkerBitmap(v);

        for (LatLng latLng : facilities.keySet()) {
            // All facilities at one coordinate become one item, and items without a position are
            // skipped. A single cluster pass runs after all items are added.
            FacilityClusterItem item = new FacilityClusterItem(facilities.get(latLng).asList(), bm);
            if (item.getPosition() != null) {
                addItem(item);
            }
        }
        cluster();
    }

    /**
     * Opens and closes the single info window on behalf of one marker. Its state lives in the
     * manager's fields, so isActive reports whether any window is open, not just this marker's.
     */
    private final class MarkerInfoWindowController implements Controllable {

        private final FacilityClusterItem marker;

        private MarkerInfoWindowController(FacilityClusterItem marker) {
            this.marker = marker;
        }

        /**
         * Resets the shared state and hides whatever window is showing.
         */
        @Override
        public void start() {
            infoWindowShown = false;
            infoWindowFacilityId = "";
            baiduMap.hideInfoWindow();
        }

        @Override
        public boolean isActive() {
            return infoWindowShown;
        }

        /**
         * Despite its name, this reopens the window: start first closes any existing one. The flag
         * is then set true before the view is requested, so it stays true even if the adapter
         * returns null. The adapter must be set before this runs, because it is used without a
         * null check.
         */
        @Override
        public void stop() {
            start();
            infoWindowShown = true;
            View infoWindowView = infoWindowAdapter.createMarkerView(this);
            if (infoWindowView != null) {
                // Anchored at the marker's position with a vertical offset of 0.
                InfoWindow infoWindow = new InfoWindow(infoWindowView, marker.getPosition(), 0);
                baiduMap.showInfoWindow(infoWindow);
                infoWindowFacilityId = marker.getPrimary().getId();
                // Clicks pass through a 1000 ms debouncer. The click listener field is read when a
                // click arrives, so a listener set after the window opened still receives it.
                infoWindowView.setOnClickListener(new DebouncedClickListener(infoWindowView, 1000L) {
                    @Override
                    public void onDebouncedClick() {
                        if (infoWindowClickListener != null) {
                            infoWindowClickListener.onMarkerClick(MarkerInfoWindowController.this);
                        }
                    }
                });
            }
            // The camera recentres on the marker at the current zoom whether or not a view was
            // shown.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                    marker.getPosition(),
                    baiduMap.getMapStatus().zoom);
            baiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * Forwards a click to onDebouncedClick only when the ClickDebouncer allows it for the held
     * view.
     */
    private abstract class DebouncedClickListener implements View.OnClickListener {
        private final ClickDebouncer debounceClick;
        /**
         * Held weakly so the listener does not keep a strong reference to its own view.
         */
        private final WeakReference<View> debounceView;

        public DebouncedClickListener(View debounceView, long debounceMs) {
            this.debounceView = new WeakReference<>(debounceView);
            this.debounceClick = new ClickDebouncer(debounceMs);
        }

        public abstract void onDebouncedClick();

        @Override
        public void onClick(View v) {
            if (debounceClick.isClickAllowed(debounceView.get())) {
                onDebouncedClick();
            }
        }
    }
}
