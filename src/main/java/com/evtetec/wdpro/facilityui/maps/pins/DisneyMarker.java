package com.evtetec.wdpro.facilityui.maps.pins;

/**
 * A pin on the map that can show and hide its info window.
 */
public interface DisneyMarker {

    boolean isInfoWindowShown();

    void showInfoWindow();

    void hideInfoWindow();
}
