/*
 * Turns the provider's my-location display on while location updates fall inside the destination
 * property bounds, and off when they fall outside.
 */
package com.evtetec.wdpro.facilityui.maps;

import android.location.Location;

import com.evtetec.wdpro.commons.utils.LocationUtils;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.LocationChangeListener;

public class MapLocationChangeListener implements LocationChangeListener {

    protected MapConfiguration mapConfiguration;
    protected BaseMapProvider mapProvider;

    public MapLocationChangeListener(final MapConfiguration mapConfiguration, BaseMapProvider mapProvider) {
        this.mapConfiguration = mapConfiguration;
        this.mapProvider = mapProvider;
    }

    /**
     * Protected, so a subclass can override it to change what a location update does to the map.
     */
    protected void setLocateMeProperties(boolean locateMeVisibility) {
        mapProvider.setMyLocationEnabled(locateMeVisibility);

    }

    @Override
    public void onLocationChange(Location location) {
        // A location outside the bounds passes false, which disables the provider's my-location
        // display.
        setLocateMeProperties(LocationUtils.isLocationInBounds(mapConfiguration.getDestinationPropertyBounds(), location));
    }
}
