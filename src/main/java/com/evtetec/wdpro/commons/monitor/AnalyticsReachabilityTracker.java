/*
 * Sends an analytics location event with network and location details whenever reachability
 * changes or a one-off location lookup finishes. startTracking registers this object on the bus
 * and starts the reachability monitor, so NetworkReachabilityEvent posts feed
 * handleNetworkReachabilityChange. trackNetworkAndLocationInfo registers an inner listener that,
 * on its first location result of any kind, unregisters itself and reads the active network
 * directly. Both paths share previousEvent, which keeps the network info from the last report so
 * the next one can carry the prior status.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class responsible to track location and network changes.
 *
 */
@Singleton
public class AnalyticsReachabilityTracker {

    /**
     * Guards start and stop so repeated calls register on the bus and start the monitor only once.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);

    private final Bus bus;

    private final Context context;

    private final ReachabilityMonitor reachabilityMonitor;

    private final AnalyticsHelper analyticsHelper;

    private final OnSingleLocationUpdateListener locationListener;

    private final LocationMonitor locationMonitor;

    /**
     * Network info from the last report; null before the first one, which then reports the prior
     * status as Unreachable.
     */
    private NetworkInfo previousEvent;

    @Inject
    public AnalyticsReachabilityTracker(Context context, Bus bus, ReachabilityMonitor reachabilityMonitor,
                                        LocationMonitor locationMonitor, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.locationMonitor = locationMonitor;
        this.analyticsHelper = analyticsHelper;
        this.reachabilityMonitor = reachabilityMonitor;
        this.bus = bus;
        locationListener = new OnSingleLocationUpdateListener();
    }

    @Subscribe
    public void onNetworkReachabilityEvent(final ReachabilityMonitor.NetworkReachabilityEvent networkChangeEvent) {
        // Events without a change event are skipped and leave previousEvent as it was.
        if (networkChangeEvent.getChangeEvent() != null) {
            handleNetworkReachabilityChange(networkChangeEvent.getChangeEvent().getActiveNetworkInfo());
        }
    }

    private void handleNetworkReachabilityChange(NetworkInfo networkInfo) {
        // Forcing a lookup refreshes the cached location before it is attached; it may still be
        // null, in which case lat and long are left out.
        Location currentLocation = locationMonitor.getLocation(true);

        // getDefaultContext hands out a new map each time, so it can be filled here.
        Map<String, String> context = analyticsHelper.getDefaultContext();
        context.put("previous.reachability", getConnectionStatus(previousEvent));
        if (currentLocation != null) {
            context.put("lat", String.valueOf(currentLocation.getLatitude()));
            context.put("long", String.valueOf(currentLocation.getLongitude()));
        }
        // A null or disconnected network gives 0, a connected one 1.
        context.put("connectivity",
                (networkInfo == null || !networkInfo.isConnected()) ? "0" : "1");
        context.put("reachability", getConnectionStatus(networkInfo));

        analyticsHelper.trackLocation(currentLocation, context);
        // Stored only after tracking, so the report above carries the prior status, for example
        // previous WiFi with current Unreachable.
        previousEvent = networkInfo;
    }

    /**
     * Null or disconnected is Unreachable, connected Wi-Fi is WiFi, and any other connected type
     * is Phone Carrier.
     */
    private String getConnectionStatus(NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "Unreachable";
        } else {
            return (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) ? "WiFi" :
                    "Phone Carrier";
        }
    }

    /**
     * Method responsible to start tracking network and location changes
     */
    public void startTracking() {
        if (!isRunning.getAndSet(true)) {
            bus.register(this);
            reachabilityMonitor.startMonitor();
        }
    }

    /**
     * Method responsible to stop tracking network and location changes
     */
    public void stopTracking() {
        if (isRunning.getAndSet(false)) {
            bus.unregister(this);
            reachabilityMonitor.stopMonitor();
        }
    }

    /**
     * lowPower true asks the monitor for a lookup without forcing accuracy. The listener is
     * registered only if not already waiting, so repeated calls before a result share one
     * registration.
     */
    public void trackNetworkAndLocationInfo(boolean lowPower) {
        if (!locationListener.registered.getAndSet(true)) {
            bus.register(locationListener);
        }
        locationMonitor.requestLocation(!lowPower);
    }

    private class OnSingleLocationUpdateListener {

        private AtomicBoolean registered = new AtomicBoolean(false);

        @Subscribe
        public void onLocationUpdateEvent(LocationMonitorEventListener.LocationUpdateEvent locationUpdateEvent) {
            locationEventAction();
        }

        @Subscribe
        public void onNoLocationEvent(LocationMonitorEventListener.LocationNoProviderEvent noProviderEvent) {
            locationEventAction();
        }

        @Subscribe
        public void onLocationUnchangedEvent(LocationMonitorEventListener.LocationUnchangedEvent locationUnchangedEvent) {
            locationEventAction();
        }

        private void locationEventAction() {
            // Unregisters only if still registered, so the listener answers one round of location
            // results per trackNetworkAndLocationInfo call.
            if (locationListener.registered.getAndSet(false)) {
                bus.unregister(locationListener);
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reads the active network at this moment instead of waiting for a reachability event.
            handleNetworkReachabilityChange(connectivityManager.getActiveNetworkInfo());
        }
    }
}
