package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver;
import com.squareup.otto.Bus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The ReachabilityMonitor will emits PING requests every 30 seconds to service URL provided.
 * <ul>
 * <li>Posting an EVENT every time the reachability status changed</li>
 * <li>Allow FORCE update of previousEvent (In case you need to FORCE event's change state)</li>
 * </ul>
 * <p>The protocol of this timed monitor is summarized below as follows:
 * <ul>
 * <li>When the service is started, a Network Connectivity (CONNECTED or DISCONNECT) is detected.</li>
 * <li>When CONNECTED is detected, a PING request will be sent to configured</li>
 * <li>If client is DISCONNECTED, it is reported as not reachable without a PING</li>
 * <li>Every time the client goes from reachable to not reachable and vice versa it will emit a new event</li>
 * <li>Regardless of where reachability is obtained, it will notify any registered listeners.</li>
 * </ul></p>
 *
 */
@Singleton
public class ReachabilityMonitor implements NetworkBroadcastReceiver.NetworkBroadcastListener {

    private final AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Starts true, so the first check pings the host before any connectivity broadcast arrives.
     */
    private final AtomicBoolean isConnected = new AtomicBoolean(true);

    private final Bus bus;

    private final Context context;

    private final NetworkBroadcastReceiver networkBroadcastReceiver;

    private final ReachabilityUrlProvider reachabilityUrlProvider;

    /**
     * Written on the main thread and read by callers on any thread.
     */
    private volatile NetworkReachabilityEvent previousEvent;

    private NetworkBroadcastReceiver.NetworkChangedEvent lastNevNetworkChangedEvent;

    private Timer timer;

    /**
     * Set on the caller's thread and read and cleared in the main-thread runnable.
     */
    private boolean forceRefreshed;

    @Inject
    public ReachabilityMonitor(Context context, Bus bus, ReachabilityUrlProvider reachabilityUrlProvider) {
        this.bus = bus;
        this.context = context;
        this.networkBroadcastReceiver = new NetworkBroadcastReceiver(this);
        this.reachabilityUrlProvider = reachabilityUrlProvider;
    }

    /**
     * Registers the network change receiver and starts the periodic reachability check
     */
    public void startMonitor() {
        // access an atomic boolean guarding against multiple start requests and only start if
        // needed
        if (!isRunning.getAndSet(true)) {
            context.registerReceiver(networkBroadcastReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // start background monitor; a forced update may already have made the timer
            if (timer == null) {
                timer = new Timer();
            }
            // The first check runs immediately, then every 30 * 1000 = 30,000 ms. With a fixed
            // rate, delayed runs are executed in quick succession to catch up.
            timer.scheduleAtFixedRate(new EmitTask(), 0, 30 * 1000);
        }
    }

    /**
     * Unregisters the network change receiver and stops the periodic reachability check
     */
    public void stopMonitor() {
        // access an atomic boolean guarding against multiple stop requests and only stop if
        // necessary
        if (isRunning.getAndSet(false)) {
            context.unregisterReceiver(networkBroadcastReceiver);
            // stop background monitor
            if (timer != null) {
                // A cancelled Timer cannot schedule again, so a new one is created on the next
                // start.
                timer.cancel();
                // to be able to restart this timer after
                timer = null;
            }
        }
    }

    /**
     * Every time the network change (based on android) detects it return the values to this client.
     */
    @Override
    public void onNetworkChangedEvent(NetworkBroadcastReceiver.NetworkChangedEvent networkChangeEvent) {
        isConnected.set(networkChangeEvent.hasConnection());
        lastNevNetworkChangedEvent = networkChangeEvent;
    }

    /**
     * @return The last received event
     */
    public NetworkBroadcastReceiver.NetworkChangedEvent getLastNetworkChangedEvent() {
        // If no broadcast has arrived yet, the receiver is called directly with a null intent so
        // it can report the current state before returning.
        if (lastNevNetworkChangedEvent == null) {
            networkBroadcastReceiver.onReceive(context, null);
        }
        return lastNevNetworkChangedEvent;
    }

    /**
     * Get the last posted Event to the observers
     *
     * @return The last NetworkReachabilityEvent
     */
    public NetworkReachabilityEvent getPreviousEvent() {
        return previousEvent;
    }

    /**
     * Force update the last event (IF POSSIBLE)
     */
    public void forceUpdatePreviousEvent() {
        // Creates a timer if needed, so a one-off check runs even while monitoring is stopped.
        if (timer == null) {
            timer = new Timer();
        }
        // Makes the next emitted event post even if reachability has not changed.
        forceRefreshed = true;
        timer.schedule(new EmitTask(), 0);
    }

    /**
     * It posts the new event on the main thread if the state of reachability changed or if a refresh was forced.
     *
     * @param reachable
     */
    private void emitEvent(final boolean reachable) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The comparison, the previousEvent update and bus.post all run on the main thread, so the
        // check and the update are never interleaved.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // Uses the change event current when the runnable runs, which may be null.
                NetworkReachabilityEvent event = new NetworkReachabilityEvent(reachable,
                        lastNevNetworkChangedEvent);

                // check if reachability status has been changed OR if forced refreshed
                if (forceRefreshed || (previousEvent == null || previousEvent.isReachable() !=
                        event.isReachable())) {
                    previousEvent = event;
                    forceRefreshed = false;
                    bus.post(event);
                }
            }
        });
    }

    /**
     * TimerTask used to check host reachability in background thread Will PING the URL given by the ReachabilityUrlProvider.
     */
    private class EmitTask extends TimerTask {

        @Override
        public void run() {
            // emit false if not connected, otherwise PING the reachability URL
            boolean isReachable = isConnected.get() ?
                    ReachabilityChecker.isReachable(reachabilityUrlProvider.provideReachabilityUrl()) :
                    false;
            emitEvent(isReachable);
        }
    }

    /**
     * Network changes Otto Bus event
     */
    public static class NetworkReachabilityEvent {

        private final boolean reachable;
        private final NetworkBroadcastReceiver.NetworkChangedEvent networkChangedEvent;
        /**
         * Taken at construction from a monotonic clock that is unaffected by wall-clock changes.
         */
        private final long lastEventTime = SystemClock.elapsedRealtime();

        public NetworkReachabilityEvent(boolean reachable, NetworkBroadcastReceiver.NetworkChangedEvent networkChangedEvent) {
            this.reachable = reachable;
            this.networkChangedEvent = networkChangedEvent;
        }

        public boolean isReachable() {
            return reachable;
        }

        public NetworkBroadcastReceiver.NetworkChangedEvent getChangeEvent() {
            return networkChangedEvent;
        }
    }

}
