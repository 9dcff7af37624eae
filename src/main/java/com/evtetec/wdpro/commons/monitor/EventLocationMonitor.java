/*
 * Turns LocationMonitor's callbacks into Otto bus events. The constructor hands the superclass an
 * anonymous listener that converts each callback into a posted event object, so subscribers on the
 * bus react to location changes without holding a listener themselves.
 */
package com.evtetec.wdpro.commons.monitor;

import android.location.Location;
import android.location.LocationManager;

import com.squareup.otto.Bus;

import javax.inject.Inject;

public class EventLocationMonitor extends LocationMonitor {

    /**
     * Posts location updates and missing-provider notifications to the bus.
     *
     * @param mgr - the LocationManager to monitor
     */
    @Inject
    public EventLocationMonitor(final Bus bus, LocationManager mgr) {
        // The bus parameter is final because the anonymous listener captures it.
        super(new LocationMonitorListener() {
            @Override
            public void onNoLocationProvider() {
                bus.post(new LocationNoProviderEvent());
            }

            @Override
            public void onLocationUpdate(Location location) {
                bus.post(new LocationUpdateEvent(location));
            }
        }, mgr);
    }

    public static class LocationUpdateEvent {
        private final Location location;

        public LocationUpdateEvent(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class LocationNoProviderEvent {}
}
