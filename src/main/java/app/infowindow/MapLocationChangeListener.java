/*
 * Turns the map's compass on while reported locations fall inside the configured geofence and off
 * otherwise. Subclasses can override setMapLocationEnabled to react in another way to the same
 * inside-or-outside decision.
 */
package app.infowindow;

import android.location.Location;

import app.glue.LocationUtils;

import map.view.LocationListener2;
import map.view.MapView;

public class MapLocationChangeListener
        implements LocationListener2 {
    protected MapConfiguration mapConfiguration;
    protected MapView mapProvider;

    public MapLocationChangeListener(final MapConfiguration config, final MapView mapProvider) {
        this.mapConfiguration = config;
        this.mapProvider = mapProvider;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update recomputes the flag from that location alone; no earlier result is kept.
        boolean onPark = LocationUtils.isWithinBounds(mapConfiguration.getGeofence(), location);
        setMapLocationEnabled(onPark);
    }

    protected void setMapLocationEnabled(boolean enabled) {
        mapProvider.setCompassEnabled2(enabled);
    }
}
