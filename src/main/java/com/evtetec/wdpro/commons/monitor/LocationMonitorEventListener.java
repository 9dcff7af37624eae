package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listener for specific location events using the otto's event bus singleton
 *
 */
@Singleton
public class LocationMonitorEventListener implements LocationMonitor.LocationMonitorListener {
    /**
     * Turns monitor callbacks into Otto events. AnalyticsReachabilityTracker subscribes to all
     * three event types to detect when a single-shot request has finished.
     */
    private Bus bus;

    @Inject
    public LocationMonitorEventListener(final Bus bus) {
        super();
        this.bus = bus;
    }

    @Override
    public void onNoLocation() {
        // Each callback posts a new event object, delivered to subscribers on the thread that
        // called the listener.
        bus.post(new LocationNoProviderEvent());
    }

    @Override
    public void onLocationUpdate(Location lastKnownLocation) {
        bus.post(new LocationUpdateEvent(lastKnownLocation));
    }

    @Override
    public void onLocationUnchanged(Location lastKnownLocation) {
        bus.post(new LocationUnchangedEvent(lastKnownLocation));
    }

    /**
     * Indicates that no location provider is available.
     *
     */
    public static class LocationNoProviderEvent {
    }

    /**
     * Indicates an update to the location.
     *
     */
    public static class LocationUpdateEvent {

        private final Location location;

        public LocationUpdateEvent(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    /**
     * Indicates that the location has not changed.
     *
     */
    public static class LocationUnchangedEvent {

        private final Location location;

        public LocationUnchangedEvent(Location location) {
            this.location = location;
        }
    }
}
