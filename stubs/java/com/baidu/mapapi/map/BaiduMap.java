// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), which no registry serves: the map's state, kept for
// real: camera (centre, zoom, limits), overlays and markers, tile layers, the info window and the
// user's location. Camera changes take effect at once and are reported to the status listener on
// the main thread. The map is a plain one: a degree spans the same number of pixels both ways.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12f;
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private LatLngBounds limits;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private int mapType = 1;
    private boolean showMapPoi = true;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, visibleBounds());
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        MapStatus before = getMapStatus();
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = zoomToFit(update.bounds, update.padding);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (limits != null) {
            target = new LatLng(
                    Math.max(limits.southwest.latitude, Math.min(limits.northeast.latitude, target.latitude)),
                    Math.max(limits.southwest.longitude, Math.min(limits.northeast.longitude, target.longitude)));
        }
        redraw();
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            MapStatus after = getMapStatus();
            main.post(() -> {
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            });
        }
    }

    /** The largest zoom at which the box, with the padding, fits in the view. */
    private float zoomToFit(LatLngBounds bounds, int[] padding) {
        int width = view.getWidth() - padding[0] - padding[2];
        int height = view.getHeight() - padding[1] - padding[3];
        double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
        double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
        if (width <= 0 || height <= 0 || (spanLng <= 0 && spanLat <= 0)) {
            return zoom;
        }
        double degreesPerPixel = Math.max(spanLng / width, spanLat / height);
        return (float) (Math.log(360 / (256 * degreesPerPixel)) / Math.log(2));
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    private LatLngBounds visibleBounds() {
        double halfWidth = view.getWidth() / 2.0 * degreesPerPixel();
        double halfHeight = view.getHeight() / 2.0 * degreesPerPixel();
        return new LatLngBounds.Builder()
                .include(new LatLng(target.latitude - halfHeight, target.longitude - halfWidth))
                .include(new LatLng(target.latitude + halfHeight, target.longitude + halfWidth))
                .build();
    }

    PointF toScreen(LatLng point) {
        double scale = degreesPerPixel();
        return new PointF((float) (view.getWidth() / 2.0 + (point.longitude - target.longitude) / scale),
                (float) (view.getHeight() / 2.0 - (point.latitude - target.latitude) / scale));
    }

    LatLng fromScreen(float x, float y) {
        double scale = degreesPerPixel();
        return new LatLng(target.latitude - (y - view.getHeight() / 2.0) * scale,
                target.longitude + (x - view.getWidth() / 2.0) * scale);
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMapStatusLimits(LatLngBounds bounds) {
        limits = bounds;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void showMapPoi(boolean show) {
        showMapPoi = show;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        redraw();
    }

    /**
     * Tile layers are only kept in a list and draw never paints them, while the Baidu SDK renders
     * their tiles over the map.
     */
    public TileOverlay addTileLayer(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.showInfoWindow(window);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.hideInfoWindow(infoWindow);
            infoWindow = null;
        }
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        redraw();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /**
     * The configuration is stored but never read, so the location dot drawn below keeps a fixed
     * look with no accuracy circle or heading; in the Baidu SDK it sets the follow mode and a
     * custom icon.
     */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    void redraw() {
        view.postInvalidate();
        view.post(view::requestLayout);
    }

    /** A tap on the view: the topmost marker under it, or else the map itself. */
    void onTap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            float width = icon == null ? 24 : icon.getWidth();
            float height = icon == null ? 24 : icon.getHeight();
            PointF point = toScreen(marker.getPosition());
            float left = point.x - marker.anchorX * width;
            float top = point.y - marker.anchorY * height;
            if (x >= left && x <= left + width && y >= top && y <= top + height) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        // onMapPoiClick is never called here, since no points of interest are drawn to be hit; the
        // Baidu SDK calls it for taps on its POI labels.
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** Lines, markers (icon placed by its anchor) and the user's location. */
    void draw(Canvas canvas, Paint paint) {
        // Only polylines and markers are painted, with no base map beneath them whatever the map
        // type; other overlays are kept but not drawn, whereas the Baidu SDK draws the map itself
        // and every overlay kind.
        for (Overlay overlay : overlays) {
            if (overlay instanceof PolylineOptions.Polyline) {
                PolylineOptions line = ((PolylineOptions.Polyline) overlay).options;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    PointF from = toScreen(line.points.get(i - 1));
                    PointF to = toScreen(line.points.get(i));
                    canvas.drawLine(from.x, from.y, to.x, to.y, paint);
                }
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
                PointF point = toScreen(marker.getPosition());
                if (icon != null && !icon.isRecycled()) {
                    canvas.drawBitmap(icon, point.x - marker.anchorX * icon.getWidth(), point.y - marker.anchorY * icon.getHeight(), null);
                } else {
                    paint.setColor(0xFFD32F2F);
                    canvas.drawCircle(point.x, point.y, 12, paint);
                }
            }
        }
        if (myLocationEnabled && locationData != null) {
            PointF point = toScreen(new LatLng(locationData.latitude, locationData.longitude));
            paint.setColor(0xFF1976D2);
            canvas.drawCircle(point.x, point.y, 10, paint);
        }
    }
}
