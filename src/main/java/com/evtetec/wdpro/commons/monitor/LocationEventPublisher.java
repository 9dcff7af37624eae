package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import com.evtetec.wdpro.commons.monitor.LocationMonitor.LocationMonitorListener;
import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of LocationMonitorListener that posts all events to the Otto Bus provided.
 */
@Singleton
public class LocationEventPublisher implements LocationMonitorListener {

    /**
     * Every callback posts to this bus and returns nothing to the caller.
     */
    private Bus bus;

    /**
     * Initializes the bus instance to post events to.
     */
    @Inject
    public LocationEventPublisher(final Bus bus) {
        this.bus = bus;
    }

    /**
     * Fired when no location found.
     *
     */
    public static class NoLocationEvent {

    }

    /**
     * Fired when the location was updated.
     *
     */
    public static class LocationUpdateEvent {

        private final Location location;

        /**
         * Creates the event for the updated location.
         */
        public LocationUpdateEvent(final Location location) {
            this.location = location;
        }

        /**
         * Returns the updated location.
         */
        public Location getLocation() {
            return location;
        }
    }

    /**
     * Fired when the location was unchanged.
     *
     */
    public static class LocationUnchangedEvent {

        private final Location location;

        /**
         * Creates the event for the unchanged stored location.
         */
        public LocationUnchangedEvent(final Location location) {
            this.location = location;
        }

    }

    @Override
    public void onNoLocation() {
        // Posted when no usable provider exists. The event carries no data.
        bus.post(new NoLocationEvent());
    }

    @Override
    public void onLocationUnchanged(final Location location) {
        // Carries the stored location rather than the newly received one.
        bus.post(new LocationUnchangedEvent(location));
    }

    @Override
    public void onLocationUpdate(final Location location) {
        // Posted when a newly received location replaced the stored one.
        bus.post(new LocationUpdateEvent(location));
    }
}
