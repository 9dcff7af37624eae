package com.evtetec.wdpro.facilityui.maps.provider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * Map backend contract that a hosting screen drives through its own lifecycle callbacks.
 */
public interface MapProvider {

    void onCreate(Bundle savedInstanceState, View contentView);

    void onHiddenChanged(boolean hidden);

    public void setMyLocationEnabled(boolean enabled);

    void onPause();

    void onResume();

    void onDestroy();

    void onStart();

    void onStop();

    void displayBounds(LatitudeLongitudeBounds bounds);

    void onLowMemory();

    void onSaveInstanceState(Bundle bundle);

    /**
     * The zoom value is handed to the backend's own zoom scale.
     */
    void moveCamera(LatitudeLongitude position, float zoomFactor);

    /**
     * The padding applies equally to all four sides around the bounds.
     */
    void moveCamera(LatitudeLongitudeBounds bounds, int padding);

    void setLocationChangeListener(LocationChangeListener locationChangeListener);

    ViewGroup getMapView();

    /**
     * Backends may ignore padding entirely.
     */
    void setPadding(int left, int top, int right, int bottom);

    void setOnMapClickListener(OnMapClickListener listener);

    void centerOnUserLocation();

    /**
     * @return the resource id to be used for the main MapView
     */
    int mapLayoutResourceId();

    /**
     * Interface to listen to users touches on the map.
     */
    public interface OnMapClickListener {

        /**
         * Called when the user touches the map.
         *
         * @param latitudeLongitude
         *            <code>LatitudeLongitude</code> describing the clicked point that the user touched.
         */
        void onMapClicked(LatitudeLongitude latitudeLongitude);
    }

}
