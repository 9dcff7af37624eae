package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import app.glue.GeoBounds;

/**
 * Implementations deliver request results through the LocationMonitorListener supplied to them,
 * not through return values. getLocation and isWithinBounds answer from the stored location, which
 * may be null. A request can also produce no callback, for example when location permission is
 * missing.
 */
public interface LocationMonitor {

    /**
     * Requests a new location and notifies the LocationMonitorListener(passed at construction) as to whether the newly
     * found location is different then the stored location.
     *
     * @param forceAccurate flag used when selecting the location provider.
     */
    public void requestLocation(final boolean forceAccurate);

    /**
     * Returns this locations best stored known location.
     *
     * @param forceLookup pass true to refresh the stored location from the providers' last known locations first.
     */
    public Location getLocation(final boolean forceLookup);

    /**
     * Checks the stored location against the provided bounds to see if this location exists inside of them.
     */
    public boolean isWithinBounds(final GeoBounds bounds);

    /**
     * Interface the LocationMonitor uses to notify you of location related events.
     */
    public static interface LocationMonitorListener {

        /**
         * Called when no location could be requested because no provider is available.
         */
        public void onNoLocation();

        /**
         * Called when a newly found location was not better than the stored location. Provides the stored location.
         */
        public void onLocationUnchanged(Location location);

        /**
         * Called when a newly found location replaced the stored location.
         */
        public void onLocationUpdate(Location location);

    }

}
