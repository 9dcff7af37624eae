package com.evtetec.wdpro.facilityui.maps.provider.google;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

/**
 * {@link FrameLayout} that forwards touch events to the info window of the marker whose
 * info window is shown, so the info window can be tapped.
 */
public class GoogleMapWrapperLayout extends FrameLayout {
    private GoogleMap map;
    private View infoWindow;
    private Marker marker;

    public GoogleMapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(GoogleMap map) {
        this.map = map;
    }

    /**
     * Called when a marker's info window is shown, with the view drawn as that info window.
     */
    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        boolean handled = false;
        // Forwarding happens only when the marker, map and info window are all set and marker.isInfoWindowShown()
        // holds. Otherwise the touch goes straight to the map.
        if(marker!=null &&
                marker.isInfoWindowShown() && map!=null && infoWindow!=null) {
            Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());
            // Offsetting a copy leaves ev unchanged for the super call below.
            final MotionEvent eventCopy =
                    MotionEvent.obtain(ev);
            // This moves the marker's screen point to the info window's bottom centre. For a
            // 200x100 window, a touch on the marker lands at (100, 100).
            eventCopy.offsetLocation((-markerPoint.x)+(infoWindow.getWidth()/2f),
                    (-markerPoint.y)+infoWindow.getHeight());
            handled = infoWindow.dispatchTouchEvent(eventCopy);
        }
        // The map gets the touch only when the info window did not consume it.
        if(!handled) {
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }
}
