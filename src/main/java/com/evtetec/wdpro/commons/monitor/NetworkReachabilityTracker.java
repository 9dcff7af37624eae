/*
 * Reports network reachability to analytics. While the tracker is started, each connectivity
 * change the NetworkMonitor publishes on the Otto bus becomes one trackReachability call. That
 * call carries the current and previous network descriptions, a connectivity flag and, when known,
 * latitude and longitude. start and stop toggle bus registration and monitoring together.
 * Separately, requestLocationUpdates registers a one-shot inner listener and asks for a fix; the
 * first location event unregisters it and reports the active network.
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
 * Tracks network reachability changes on the app, and sends analytics events when they change.
 * Both network connectivity and reachability are tracked.
 */
@Singleton
public class NetworkReachabilityTracker {

    /**
     * Makes start and stop act only on a real transition, so repeated calls do nothing.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);

    private final Context context;

    private final AnalyticsHelper analyticsHelper;

    private final Bus bus;

    private final NetworkMonitor reachabilityMonitor;

    private final LocationMonitor locationMonitor;

    private final LocationChangeListener locationListener;

    /**
     * The network from the last report; null before the first one, which is described as
     * Unreachable.
     */
    private NetworkInfo previousEvent;

    /**
     * Constructs an NetworkReachabilityTracker with the given context.
     */
    @Inject
    public NetworkReachabilityTracker(final Context context, final Bus bus,
                                      final NetworkMonitor reachabilityMonitor,
                                      final LocationMonitor locationMonitor,
                                      final AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.locationMonitor = locationMonitor;
        this.analyticsHelper = analyticsHelper;
        this.reachabilityMonitor = reachabilityMonitor;
        this.bus = bus;
        this.locationListener = new LocationChangeListener();
    }

    /**
     * Returns a string describing the type of network the NetworkInfo describes.
     *     One of WiFi, Phone Carrier, Unreachable
     */
    private String describeNetwork(final NetworkInfo networkInfo) {
        // Example: null or disconnected gives Unreachable, a connected TYPE_WIFI network gives
        // WiFi, and any other connected type gives Phone Carrier.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "Unreachable";
        }
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WiFi" : "Phone Carrier";
    }

    /**
     * Send a Reachability Analytics event.
     */
    private void sendReachabilityAnalytics(final NetworkInfo networkInfo) {
        final Location location = locationMonitor.getLocation(true);
        // The cast requires getDefaultParams to return a HashMap.
        final Map<String, String> params = (HashMap<String, String>) analyticsHelper.getDefaultParams();
        params.put("previous.reachability", describeNetwork(previousEvent));
        if (location != null) {
            params.put("lat", String.valueOf(location.getLatitude()));
            params.put("long", String.valueOf(location.getLongitude()));
        }
        // Reports 1 only for a non-null, connected network, the same test describeNetwork uses for
        // Unreachable.
        params.put("connectivity", networkInfo != null && networkInfo.isConnected() ? "1" : "0");
        params.put("reachability", describeNetwork(networkInfo));

        analyticsHelper.trackReachability(location, params);
        // Updated after tracking, so the next report names this network as the previous one.
        previousEvent = networkInfo;
    }

    /**
     * Starts monitoring reachability changes.
     */
    public void start() {
        if (!isRunning.getAndSet(true)) {
            bus.register(this);
            reachabilityMonitor.startMonitoring();
        }
    }

    /**
     * Stops monitoring reachability changes.
     */
    public void stop() {
        if (isRunning.getAndSet(false)) {
            bus.unregister(this);
            reachabilityMonitor.stopMonitoring();
        }
    }

    /**
     * Request the location be refreshed and a reachability event be published.
     *
     * @param lowAccuracy passed on to the location monitor's location request.
     */
    public void requestLocationUpdates(final boolean lowAccuracy) {
        // Registers only if not already registered, so repeated requests while a reply is pending
        // add no second subscription.
        if (!locationListener.registered.getAndSet(true)) {
            bus.register(locationListener);
        }
        locationMonitor.requestLocation(lowAccuracy);
    }

    @Subscribe
    public void onNetworkReachabilityEvent(NetworkMonitor.ReachabilityEvent event) {
        // Events whose network-changed part is null produce no analytics.
        if (event.getNetworkChangedEvent() != null) {
            sendReachabilityAnalytics(event.getNetworkChangedEvent().getActiveNetworkInfo());
        }
    }

    private class LocationChangeListener {

        private AtomicBoolean registered = new AtomicBoolean(false);

        private void refreshNetworkState() {
            // Unregisters first, so only the first location event after a request triggers a
            // report.
            if (locationListener.registered.getAndSet(false)) {
                bus.unregister(locationListener);
            }
            final ConnectivityManager mngr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reads the active network directly, so this report reflects the moment the location
            // event arrived.
            final NetworkInfo networkInfo = mngr.getActiveNetworkInfo();
            sendReachabilityAnalytics(networkInfo);
        }

        /**
         * All three location outcomes, including no location, lead to the same report.
         */
        @Subscribe
        public void onLocationUnchangedEvent(LocationEventPublisher.LocationUnchangedEvent event) {
            refreshNetworkState();
        }

        @Subscribe
        public void onLocationUpdateEvent(LocationEventPublisher.LocationUpdateEvent event) {
            refreshNetworkState();
        }

        @Subscribe
        public void onNoLocationEvent(LocationEventPublisher.NoLocationEvent event) {
            refreshNetworkState();
        }
    }
}
