/*
 * Abstraction over a map widget. It covers marker updates and removal keyed by GeoBounds values,
 * camera moves, location, zoom and padding settings, and lifecycle methods named after Android's,
 * which a host calls from its own matching callbacks.
 */
package map.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.glue.GeoBounds;
import app.glue.GeoPoint;

public interface MapView {

    void setMapCallbacks(MarkerSelectListener listener);

    void setZoomListener(ZoomLevelProvider zoomLevelProvider);

    /**
     * A marker is identified by the GeoBounds passed as iden; removeMarker and setMarkerIcon take
     * that same value.
     */
    void updateMarker(GeoBounds iden, int type, int resourceId);

    void onCreateView(Bundle savedState, View view, LifecycleOwner lifecycleOwner);

    // location
    void setLocationListener(LocationListener2 locationListener);

    void enableLocation();

    // camera
    void moveCamera(GeoPoint geoPoint, float zoomLevel);

    // lifecycle
    void onSaveState(Bundle savedInstance);

    void onStart();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void removeMarker(GeoBounds iden);

    void clearMap();

    void setZoomEnabled(boolean enabled);

    void setCompassEnabled2(boolean enabled);

    void refresh();

    ViewGroup getContainer();

    void setMarkerIcon(GeoBounds iden, int resourceId);

    int getMapType();

    void setPadding(int left, int top, int right, int bottom);

    /**
     * Lets the map read the current zoom level on demand instead of having it pushed in.
     */
    interface ZoomLevelProvider {
        float getZoomLevel();
    }

    interface MarkerSelectListener {
        void onSelect(GeoPoint geoPoint);
    }
}
