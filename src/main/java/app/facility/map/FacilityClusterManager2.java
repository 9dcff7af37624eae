/*
 * Drives the clustered pin layer of a Baidu map by turning a multimap of pin models keyed by
 * position into one cluster item per position, handing them to the clustering base class and
 * re-clustering. Clicking a cluster zooms the camera toward it and logs an analytics action.
 * Clicking a single pin logs, notifies the selection listener and opens an info window through the
 * inner presenter. The fields infoWindowShown and infoWindowFacilityId hold info-window state
 * shared by the presenter, map clicks and data updates. After each camera move the view is pulled
 * back to the last accepted centre if the new centre falls outside the configured map area.
 */
package app.facility.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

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
import com.google.common.collect.Maps;
import com.google.common.collect.ImmutableMultimap;

import app.dashboard.res.LayoutIds;

import app.glue.GeoPoint;

import app.infowindow.MapConfiguration;

import app.selection2.Controllable;
import app.selection2.MapPinItem;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import app.util.MapItemsListener;

import finder.map.MapPinModel;

import map.view.MapCallbacks;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FacilityClusterManager2 extends ClusterManager<PinClusterItem> {
    private final AnalyticsHelper analytics;
    private final MapConfiguration mapConfiguration;
    private final BaiduMap baiduMap;
    private final Context context;
    private MapCallbacks.MarkerViewProvider infoWindowAdapter;
    private MapCallbacks.MarkerListener infoWindowClickListener;
    private boolean infoWindowShown;
    private String infoWindowFacilityId;
    /**
     * Bounds from the last camera move whose centre lay inside the allowed area; this stays null
     * until one such move finishes.
     */
    private LatLngBounds previousBounds;
    /**
     * Current pin data; several models can share one position key, and they then end up in a
     * single item.
     */
    private ImmutableMultimap<LatLng, MapPinModel> facilities;
    private MapItemsListener<MapPinItem<MapPinModel>> onFinderClusterItemSelectedListener;


    public FacilityClusterManager2(Context context, BaiduMap map, AnalyticsHelper analytics, MapConfiguration mapConfiguration) {
        super(context, map);

        this.analytics = analytics;
        this.mapConfiguration = mapConfiguration;
        baiduMap = map;
        this.context = context;

        setOnClusterItemClickListener(this::onClusterItemSelected);
        setOnClusterClickListener(this::zoomToCluster);

        setAlgorithm(new ZoomAwareClusterAlgorithm<>(mapConfiguration));
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size, giving a copy that stays
     * valid after the source is recycled.
     */
    private Bitmap copyBitmap(Bitmap bitmap){
        Bitmap result = Bitmap. createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config. ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        canvas.drawBitmap(bitmap, 0, 0, paint);

        return result;
    }

    private Bitmap viewToBitmap(View view) {
        if(view == null){
            return null;
        }

        // UNSPECIFIED specs let the view measure at its natural content size, which then becomes
        // its layout size.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = copyBitmap(drawingCache);
        // The drawing cache is recycled and destroyed only after copyBitmap has drawn it, so the
        // returned copy is unaffected.
        drawingCache.recycle();
        view.destroyDrawingCache();
        return bitmap;
    }

    private boolean zoomToCluster(Cluster<PinClusterItem> cluster) {
        // The target is two levels closer, capped at max zoom. For example, with a max of 19, zoom
        // 15 gives 17 and zoom 18 gives 19.
        float newZoomLevel = baiduMap.getMapStatus().zoom + 2;
        if (newZoomLevel > mapConfiguration.getMaxZoom()) {
            newZoomLevel = mapConfiguration.getMaxZoom();
        }


        // Only the first item of the cluster supplies analytics data. A null cluster, item list,
        // item or item model makes the click return false without moving the camera.
        if (cluster != null && cluster.getItems() != null && cluster.getItems().iterator().next() != null && cluster.getItems().iterator().next().getItem() != null) {
            final Map<String, String> eventMap = cluster.getItems().iterator().next().getItem().getAnalyticsMap();

            Map<String, String> analyticEventMaps = null;
            if (eventMap != null) {
                // Guava's filterEntries gives a live view of eventMap without the entity type,
                // detail name and source id keys.
                analyticEventMaps = Maps.filterEntries(eventMap, (entry) -> {
                    String key;

                    return (entry != null) && ((key = entry.getKey()) != null) &&
                            !key.equals("entity.type") &&
                            !key.equals("page.detailname") &&
                            !key.equals("onesourceid");
                });

                // The key passes the filter, so the put is accepted, and because the view is live
                // it is also written into eventMap.
                analyticEventMaps.put("zoom.level", String.valueOf(newZoomLevel));
                analytics.trackAction("ExpandPinCluster", analyticEventMaps);
            }

            // The camera centres on the middle of the bounds that cover every item's position.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PinClusterItem item : cluster.getItems()) {
                builder.include(item.getPosition());
            }

            // Within one level of max zoom, the camera goes straight to max zoom and clustering
            // reruns 700 ms later through reclusterDelayed instead of at once. For example, zoom
            // 18.2 with a max of 19 leaves a gap of 0.8.
            if ((mapConfiguration.getMaxZoom() - baiduMap.getMapStatus().zoom) <= 1.0f) {
                newZoomLevel = mapConfiguration.getMaxZoom();
                MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngZoom(builder.build().getCenter(), newZoomLevel);
                baiduMap.animateMapStatus(cameraUpdate);
                reclusterDelayed();
            } else {
                MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngZoom(builder.build().getCenter(), newZoomLevel);

                baiduMap.animateMapStatus(cameraUpdate);

                // Farther out, clustering reruns right away while the camera animation is still
                // running.
                cluster();
            }

            return true;
        }

        return false;
    }

    /**
     * Logs the selection, notifies the selection listener and shows the item's info window.
     */
    private boolean onClusterItemSelected(PinClusterItem item) {
        // Nothing happens without a selection listener, so clicks before
        // setFinderClusterItemSelectedListener only return false.
        if (onFinderClusterItemSelectedListener != null && item != null && item.getItem() != null) {
            Map<String, String> eventMap = item.getItem().getAnalyticsMap();

            if (eventMap != null) {
                // Multi-facility items close any open info window and log the filtered map under
                // one action; single items log the unfiltered map under another.
                if (item.isSelectable()) {
                    baiduMap.hideInfoWindow();
                    Map<String, String> analyticEventMaps = Maps.filterEntries(eventMap, (entry) -> {
                        String key;

                        return (entry != null) && ((key = entry.getKey()) != null) &&
                                !key.equals("entity.type") &&
                                !key.equals("page.detailname") &&
                                !key.equals("onesourceid");
                    });

                    analytics.trackAction("ExpandIxriMex", analyticEventMaps);
                } else {
                    analytics.trackAction("ExpandPin", eventMap);
                }

            }

            onFinderClusterItemSelectedListener.onItemSelected(item);

            // Calling stop() on the presenter is what shows the info window; it first hides any
            // earlier one through start().
            new InfoWindowPresenter(item).stop();
        }
        return false;
    }

    private void reclusterDelayed() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(this::cluster, 700);
    }

    public void hideInfoWindowIfShown() {
        // Hides the window only when this class opened it, which keeps the flag and the map in
        // step.
        if (infoWindowShown) {
            baiduMap.hideInfoWindow();
            infoWindowShown = false;
        }
    }

    public boolean isWithinAllowedBounds(LatLngBounds travelLatLng) {
        LatLng latLng = travelLatLng.getCenter();

        // Only the centre is tested, so bounds that reach partly outside the allowed area still
        // pass.
        return mapConfiguration.getMapSettings().contains(new GeoPoint(latLng.latitude, latLng.longitude));
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        super.onMapStatusChangeFinish(status);

        LatLngBounds newBounds = status.bound;
        // An out-of-area move is undone by animating back to the previous centre, and newLatLng
        // leaves the zoom unchanged. If no move has been accepted yet, previousBounds is null and
        // the camera stays where it is.
        if(isWithinAllowedBounds(newBounds)){
            previousBounds = newBounds;
        }else{
            if(previousBounds != null){
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(previousBounds.getCenter());
                baiduMap.animateMapStatus(update);
            }
        }
    }

    public void onMapClick(LatLng latLng) {
        hideInfoWindowIfShown();
    }

    /**
     * Synchronized together with rebuildItems, so a data swap and a rebuild do not interleave.
     */
    public synchronized void setFacilities(ImmutableMultimap<LatLng, MapPinModel> facilities) {
        this.facilities = facilities;
        // Null or empty data clears all items and re-clusters so existing markers are removed.
        // Otherwise any open info window is hidden before the pins are rebuilt.
        if (facilities == null || facilities.isEmpty()) {
            clearItems();
            cluster();
        } else {
            hideInfoWindowIfShown();

            rebuildItems();
        }

    }

    public void setInfoWindowAdapter(MapCallbacks.MarkerViewProvider infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }


    public void setInfoWindowClickListener(MapCallbacks.MarkerListener infoWindowClickListener) {
        this.infoWindowClickListener = infoWindowClickListener;
    }

    public void setFinderClusterItemSelectedListener(MapItemsListener<MapPinItem<MapPinModel>> onFinderClusterItemSelectedListener) {
        this.onFinderClusterItemSelectedListener = onFinderClusterItemSelectedListener;
    }

    public synchronized void rebuildItems() {
        clearItems();
        if (facilities == null) {
            return;
        }

        // The pin layout is inflated and rendered once, and the same bitmap is shared by every
        // item built in this pass.
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflator.inflate(LayoutIds.map_item_pin, null);

        Bitmap bitmap = viewToBitmap(view);

        // Builds one item per distinct position key, holding all models stored under it; for
        // example, three models at one position become a single item with a list of three.
        for (LatLng position : facilities.keySet()) {
            PinClusterItem offsetItem = new PinClusterItem(facilities.get(position).asList(), bitmap);
            // Items without a position are left off the map.
            if (offsetItem.getPosition() != null) {
                addItem(offsetItem);
            }
        }
        cluster();
    }

    /**
     * Presents the info window for one marker: start() resets the shared info-window state and
     * hides the window, and stop() calls start() before opening a new one.
     */
    private final class InfoWindowPresenter implements Controllable {
        private final PinClusterItem marker;

        private InfoWindowPresenter(PinClusterItem marker) {
            this.marker = marker;
        }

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

        @Override
        public void stop() {
            start();
            // The flag is set before the view is built, so it reads true even when the adapter
            // returns no view.
            infoWindowShown = true;
            View infoWindow = infoWindowAdapter.createMarkerView(this);
            if (infoWindow != null) {
                InfoWindow infoWindowOverlay = new InfoWindow(infoWindow, marker.getPosition(), 0);
                baiduMap.showInfoWindow(infoWindowOverlay);
                // Records which facility owns the open window; start() resets it to an empty id.
                infoWindowFacilityId = marker.getItem().getUniqueId();

                // The 1000 ms timeout goes to ClickDebouncer, which decides whether each click
                // reaches the marker listener.
                infoWindow.setOnClickListener(new DebouncedClickListener(infoWindow, 1000) {
                    @Override
                    public void onDebouncedClick() {
                        if(infoWindowClickListener != null) {
                            infoWindowClickListener.onMarkerClick(InfoWindowPresenter.this);
                        }
                    }


                });
            }

            // The camera recentres on the marker at the current zoom level, whether or not a
            // window was shown.
            MapStatusUpdate cameraUpdate = MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), baiduMap.getMapStatus().zoom);

            baiduMap.animateMapStatus(cameraUpdate);

        }
    }

    private abstract class DebouncedClickListener implements View.OnClickListener {
        /**
         * Holds the view weakly, so this listener does not keep the info-window view reachable.
         */
        private final WeakReference<View> debounceView;

        private final ClickDebouncer debounceClick;

        public DebouncedClickListener(View view, long clickTimeout) {
            this.debounceView = new WeakReference<>(view);
            this.debounceClick = new ClickDebouncer(clickTimeout);
        }

        public abstract void onDebouncedClick();

        @Override
        public void onClick(View view) {
            // If the click comes too soon after the last one, ignore it.
            final View debouncedView = debounceView.get();
            if (!debounceClick.isClickAllowed(debouncedView)) {
                return;
            }

            onDebouncedClick();
        }
    }
}
