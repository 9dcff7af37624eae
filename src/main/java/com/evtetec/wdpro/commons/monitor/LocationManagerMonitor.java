package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.commons.utils.LocationUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import app.glue.GeoBounds;
import app.glue.GeoPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Responsible for full handling of everything related to device location. Will provide the last known location immediately and schedule a single request for an
 * update to be performed. Will always attempt to return the single "best" location available.
 *
 */
@Singleton
public class LocationManagerMonitor implements LocationMonitor {

    private Context context;

    private LocationMonitorListener listener;

    private LocationManager mgr;

    /**
     * The last "best" location was determined when queried
     */
    private Location lastLocation;

    private Map<String, LocationListener> locationListeners;

    /**
     * Handler on the main looper thread
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Guards init so the startup query and update request run at most once.
     */
    private boolean initialized = false;

    @Inject
    public LocationManagerMonitor(Context context,
                                  LocationMonitorListener listener,
                                  LocationManager mgr) {
        super();
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(listener);
        Preconditions.checkNotNull(mgr);

        this.context = context;
        this.listener = listener;
        this.mgr = mgr;
        locationListeners = Maps.newHashMap();

        // Runs at construction, so a location query and possibly an update request happen at
        // injection time when permission is granted.
        init();
    }

    /**
     * Determines whether the last known location is indeed inside the expected bounds.
     */
    public boolean isLastKnownLocationInBounds(LatitudeLongitudeBounds bounds) {
        // Refreshes lastLocation first; the previous value is kept if the query finds nothing.
        getBestLastKnownLocation();

        if (lastLocation != null) {
            LatitudeLongitude coords = new LatitudeLongitude(lastLocation.getLatitude(),
                    lastLocation.getLongitude());
            return bounds.contains(coords);
        }

        // With no known location, the answer is outside bounds.
        return false;
    }

    /**
     * Returns the most recently updated location from a query if specified. Otherwise will return a cached version of the last one queried. If not queried
     * recently and no value is in the cache then will return null.
     */
    public Location getLastKnownLocation(boolean executeQuery) {
        if (executeQuery) {
            getBestLastKnownLocation();
        }

        return lastLocation;
    }

    /**
     * Schedules a single update request for our monitor.
     */
    public void scheduleSingleLocationUpdate(boolean lowPower) {
        // Fail fast if permission has been denied at the OS level
        if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
            // Without permission no request is made and no listener callback fires, so no event
            // follows.
            return;
        }

        // A new listener per request, so each expiry removes only its own request.
        LocationListener listener = createLocationListener();
        String provider = getProvider(lowPower);
        if (provider != null) {
            // A null looper delivers the callback on the calling thread's looper, so the caller
            // must have one.
            mgr.requestSingleUpdate(provider, listener, null);
            // expires the single shot request after 15 seconds. The LocationListener will be removed, and not receive any more location.
            handler.postDelayed(new ExpireSingleShotRequest(mgr, listener), 15000);
        } else {
            // With no usable provider, the listener is told immediately and no request is made.
            this.listener.onNoLocation();
        }
    }

    @Override
    public void requestLocation(boolean forceAccurate) {
        scheduleSingleLocationUpdate(!forceAccurate);
    }

    @Override
    public Location getLocation(boolean forceLookup) {
        return getLastKnownLocation(forceLookup);
    }

    @Override
    public boolean isWithinBounds(GeoBounds bounds) {
        getBestLastKnownLocation();
        return lastLocation != null
                && bounds.contains(new GeoPoint(lastLocation.getLatitude(), lastLocation.getLongitude()));
    }

    /**
     * Initializes the service: reads the best last known location and schedules a single update
     * if there is none or it is more than a day old.
     */
    private void init() {
        // Fail fast if permission has been denied at the OS level
        if (!initialized && PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
            getBestLastKnownLocation();

            // if no location, immediately schedule a single update request for location
            if (lastLocation == null) {
                scheduleSingleLocationUpdate(true);
            } else { // otherwise, only schedule an update if the last location is more than a day old
                long now = System.currentTimeMillis();
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. A fix older than that
                // counts as stale.
                boolean oneDayAgo = (lastLocation.getTime() < (now - (24 * 60 * 60 * 1000)));

                if (oneDayAgo) {
                    scheduleSingleLocationUpdate(true);
                }
            }

            initialized = true;
        }
    }

    /**
     * Queries LocationManager regarding the "best" provider to use for querying
     */
    private String getProvider(boolean lowPower) {
        Criteria criteria = new Criteria();
        // Coarse accuracy lets network-based providers qualify. The true argument restricts the
        // choice to enabled providers.
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        if (lowPower) {
            criteria.setPowerRequirement(Criteria.POWER_LOW);
        }

        String provider = mgr.getBestProvider(criteria, true);

        // The passive provider never produces a fix by itself, so it counts as no provider.
        if (provider == null || LocationManager.PASSIVE_PROVIDER.equalsIgnoreCase(provider)) {
            return null;
        }

        return provider;
    }

    /**
     * Creates a listener for single shot type location queries
     */
    private LocationListener createLocationListener() {
        return new LocationListenerImpl();
    }

    /**
     * Attempts to get the best result from the set of last known locations
     */
    private void getBestLastKnownLocation() {
        // Fail fast if permission has been denied at the OS level
        if (!PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
            return;
        }

        // Only fixes newer than the cached one can win on accuracy. With no cache, 0 admits any
        // dated fix.
        Location best = getBestResult(lastLocation != null ? lastLocation.getTime() : 0);
        if (best != null && (lastLocation == null || best.getTime() > lastLocation.getTime())) {
            lastLocation = best;
        }
    }

    /**
     * <p>
     * Iterates through all the last known locations on all the providers and returns the most accurate one newer than the given time. If none is newer,
     * returns the most recent of the older ones.
     * </p>
     *
     * @param oldestTime - indicates the oldest time allowable in millis since 1970
     * @return the best last known location
     */
    private Location getBestResult(long oldestTime) {
        // the best estimates so far
        long bestTime = Long.MIN_VALUE;
        float bestAccuracy = Float.MAX_VALUE;

        Location bestResult = null;

        List<String> providers = mgr.getAllProviders();
        for (String provider : providers) {
            // fetches the last know location from the given provider
            Location l = mgr.getLastKnownLocation(provider);
            if (l != null) {
                float accuracy = l.getAccuracy();
                long time = l.getTime();

                // Newer fixes compete on accuracy alone, where a lower value means a smaller
                // radius. For example, with oldestTime 1000, a fix at 3000 with accuracy 20 beats
                // one at 2000 with accuracy 50. Older fixes compete on recency only while no newer
                // fix has been found. A fix exactly at oldestTime never matches either branch.
                if (time > oldestTime && accuracy < bestAccuracy) {
                    bestResult = l;
                    bestAccuracy = accuracy;
                    bestTime = time;
                } else if (time < oldestTime &&
                        bestAccuracy == Float.MAX_VALUE &&
                        time > bestTime) {
                    bestResult = l;
                    bestTime = time;
                }
            }
        }

        return bestResult;
    }

    /**
     * Runnable that expires the active request after a specified period of time. Allows for power saving by avoiding keeping the requests on all the time.
     */
    private static class ExpireSingleShotRequest implements Runnable {
        private LocationManager locationManager;
        private LocationListener listener;

        public ExpireSingleShotRequest(LocationManager locationManager, LocationListener listener) {
            this.locationManager = locationManager;
            this.listener = listener;
        }

        public void run() {
            // Runs on the main thread 15 s after the request and removes it whether or not a fix
            // arrived.
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * Used to listen to the event of the single shot request
     */
    private class LocationListenerImpl implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {

            // determines whether the new location should be used, based on accuracy, age and last location and accuracy
            if (LocationUtils.isBetterLocation(location, lastLocation)) {
                lastLocation = location;

                publishLocation(true);
            } else {
                publishLocation(false);
            }
        }

        @Override
        public void onProviderDisabled(String arg0) {
            // not yet supported
        }

        @Override
        public void onProviderEnabled(String arg0) {
            // not yet supported
        }

        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
            // not yet supported
        }
    }

    private void publishLocation(boolean changed) {
        // if location has changed, ensure new metadata is updated as well.
        if (changed) {
            // make sure a background thread is scheduled to get new GEO Data location data.
            GeoCoderTask.execute(context, this);

            // The geocoder task starts before listeners hear of the new location.
            listener.onLocationUpdate(lastLocation);
        } else {
            listener.onLocationUnchanged(lastLocation);

            // if GeoCoderTask hasn't been executed yet, request another location update
            if (!GeoCoderTask.isHasBeenExecuted()) {
                // Unchanged fixes keep triggering low-power requests until GeoCoderTask has run
                // once.
                scheduleSingleLocationUpdate(true);
            }
        }
    }
}
