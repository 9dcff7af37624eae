package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import permission.Permission;
import permission.PermissionsKt;
import app.glue.GeoBounds;
import app.glue.GeoPoint;
import app.glue.LocationUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the best known device location and requests single updates. Results go to the listener
 * given at construction.
 */
@Singleton
public class DeviceLocationMonitor implements LocationMonitor {

    private Context context;

    private LocationMonitorListener listener;

    private volatile Location lastLocation;

    private LocationManager mgr;

    /**
     * Main-thread handler used to cancel pending single updates after a timeout.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * initialize is called only from the constructor, so without permission at construction no
     * initial request is made.
     */
    private boolean initialized = false;

    private Map<String, LocationListener> locationListeners;

    @Inject
    public DeviceLocationMonitor(Context context,
                                 LocationMonitorListener listener,
                                 LocationManager mgr) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(listener);
        Preconditions.checkNotNull(mgr);
        this.context = context;
        this.listener = listener;
        this.mgr = mgr;
        locationListeners = Maps.newHashMap();
        // Runs last so that the manager and the listener are already set when it may request a
        // location.
        initialize();
    }

    /**
     * Each request gets a fresh listener, so it can be removed on its own.
     */
    private LocationListener createSingleUpdateListener() {
        return new SingleUpdateListener();
    }

    /**
     * A simple runnable that will clean up and remove location listeners once location is no longer needed.
     */
    private static class RemoveUpdatesRunnable implements Runnable {

        private LocationManager locationManager;

        private LocationListener listener;


        public RemoveUpdatesRunnable(final LocationManager locationManager, final LocationListener listener) {
            this.locationManager = locationManager;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Cancels this listener's request whether or not it has delivered.
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * This location listener will evaluate the location it's given against the current location stored in this
     * instance, and keeps it only if it is better.
     */
    private class SingleUpdateListener implements LocationListener {

        @Override
        public void onLocationChanged(final Location location) {
            // A location not judged better is discarded but still reported, as unchanged.
            boolean changed;
            synchronized (DeviceLocationMonitor.this) {
                changed = LocationUtils.isBetterLocation(location, lastLocation);
                if (changed) {
                    lastLocation = location;
                }
            }
            deliverLocation(changed);
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
            //do nothing
        }

        @Override
        public void onProviderEnabled(final String provider) {
            //do nothing
        }

        @Override
        public void onProviderDisabled(final String provider) {
            //do nothing
        }
    }

    /**
     * Updates the stored location with the most recent last known location of the providers.
     */
    private synchronized void refreshLastLocation() {
        if (PermissionsKt.isGranted(context, Permission.LOCATION)) {
            // Zero when nothing is stored, so any fix with a later time counts as newer.
            long time = lastLocation != null ? lastLocation.getTime() : 0;

            Location location = findMostRecentLocation(time);
            // Keeps the stored location when the providers offer nothing newer.
            if (location != null && location.getTime() > time) {
                lastLocation = location;
            }
        }
    }

    /**
     * Inspects all location providers for a last known location, and returns the most recent location if one is found.
     */
    private Location findMostRecentLocation(final long time) {
        Location mostRecentLocation = null;
        // Sentinel values. Any real accuracy beats MAX_VALUE, and an accuracy still at MAX_VALUE
        // means no newer fix has been chosen.
        float mostRecentLocationAccuracy = Float.MAX_VALUE;
        long mostRecentLocationTime = Long.MIN_VALUE;
        List<String> providers = mgr.getAllProviders();
        for (String provider : providers) {
            Location location = mgr.getLastKnownLocation(provider);
            if (location != null) {
                float accuracy = location.getAccuracy();
                long t = location.getTime();
                // Among fixes newer than time, the most accurate one wins. With time 100, the
                // fixes (t 150, 30 m) and (t 120, 10 m) yield the 120 fix. A fix timed exactly at
                // time is never chosen.
                if (t > time && accuracy < mostRecentLocationAccuracy) {
                    mostRecentLocation = location;
                    mostRecentLocationAccuracy = accuracy;
                    mostRecentLocationTime = t;
                }
                else if (t < time && mostRecentLocationAccuracy == Float.MAX_VALUE
                        && t > mostRecentLocationTime) {
                    // fall back to the newest older location while no newer one was found
                    mostRecentLocation = location;
                    mostRecentLocationTime = t;
                }

            }
        }
        // Null when no provider has a last known fix, or when the only fixes are timed exactly at
        // time.
        return mostRecentLocation;
    }

    /**
     * Returns the best enabled coarse location provider, or null if only the passive provider is available.
     *
     * @param forceAccurate If true, a low power requirement is added to the provider criteria.
     */
    private String getBestProvider(final boolean forceAccurate) {
        String bestProvider = null;
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        if (forceAccurate) {
            criteria.setPowerRequirement(Criteria.POWER_LOW);
        }
        // true limits the choice to enabled providers.
        bestProvider = mgr.getBestProvider(criteria, true);
        // The passive provider is rejected because it only delivers fixes requested by others.
        if (bestProvider == null
                || LocationManager.PASSIVE_PROVIDER.equalsIgnoreCase(bestProvider)) {
            bestProvider = null;
        }
        return bestProvider;
    }

    /**
     * Called on construction. Determines if location has been discovered, if not then it requests a location, if
     * location has already been discovered, then it reevaluates to make sure It hasn't gone stale.
     */
    private void initialize() {
        if (!initialized) {
            if (PermissionsKt.isGranted(context, Permission.LOCATION)) {
                refreshLastLocation();
                if (lastLocation == null) {
                    requestLocation(true);
                }
                else {
                    long time = System.currentTimeMillis();
                    // Cutoff one day back: 1000*60*60*24 = 86,400,000 ms. A stored fix older than
                    // that triggers a new request.
                    long diff = time - (1000 * 60 * 60 * 24);
                    if (lastLocation.getTime() < diff) {
                        requestLocation(true);
                    }
                }
                initialized = true;
            }
        }
    }

    /**
     * Called by the SingleUpdateListener instances when they receive location from updates from a request.
     */
    private void deliverLocation(final boolean changed) {
        if (changed) {
                // Refresh the cached country code for the new location.
                CountryCodeLookupTask.start(context, this);

                // Reported after the lookup task has been started, which may not have finished
                // yet.
                listener.onLocationUpdate(lastLocation);
        }
        else {
            listener.onLocationUnchanged(lastLocation);
            // Keeps requesting while no country code has been found, so every unchanged result can
            // trigger another request until a lookup succeeds.
            if (!CountryCodeLookupTask.hasBeenExecuted()) {
                requestLocation(true);
            }
        }
    }

    @Override
    public void requestLocation(final boolean forceAccurate) {
        // Without permission nothing is requested and the listener receives no event.
        boolean hasPermission = PermissionsKt.isGranted(context, Permission.LOCATION);
        if (!hasPermission) {
            return;
        }
        final LocationListener listener = createSingleUpdateListener();

        String bestProvider = getBestProvider(forceAccurate);

        if (bestProvider != null) {
            mgr.requestSingleUpdate(bestProvider, listener, null);
            // The request is cancelled after 15 seconds if no update has arrived.
            handler.postDelayed(new RemoveUpdatesRunnable(mgr, listener), 15000);
        }
        else {
            // With no usable provider, this is reported at once instead of waiting.
            this.listener.onNoLocation();
        }
    }

    @Override
    public Location getLocation(final boolean refresh) {
        if (refresh) {
            // With false, the stored location is returned without asking the providers; it may be
            // null.
            refreshLastLocation();
        }
        return lastLocation;
    }

    @Override
    public boolean isWithinBounds(final GeoBounds bounds) {
        // Always refreshes first. With no known location the answer is false.
        refreshLastLocation();
        if (lastLocation != null) {
            return bounds.contains(new GeoPoint(lastLocation.getLatitude(), lastLocation.getLongitude()));
        }
        else {
            return false;
        }
    }
}
