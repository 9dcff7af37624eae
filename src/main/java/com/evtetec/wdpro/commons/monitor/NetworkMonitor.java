package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver;
import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver.NetworkBroadcastListener;
import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver.NetworkChangedEvent;
import com.squareup.otto.Bus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * <p/>
 * Monitors the network changes for receive notifications for app specific need. Also it resolves the reachability for
 * an specific application.
 * 
 */
@Singleton
public class NetworkMonitor implements NetworkBroadcastListener {

  /**
   * isRunning keeps start and stop from registering or unregistering twice. isConnected starts
   * true, so checks probe the URL before any broadcast arrives.
   */
  private final AtomicBoolean isRunning = new AtomicBoolean(false);
  private final AtomicBoolean isConnected = new AtomicBoolean(true);
  private final Bus bus;
  private final Context context;
  private final NetworkBroadcastReceiver networkBroadcastReceiver;
  private final ReachabilityResolver reachabilityUrlProvider;
  private Timer timer;
  private NetworkChangedEvent lastNevNetworkChangedEvent;
  private boolean forceRefreshed;
  private volatile ReachabilityEvent previousEvent;

  @Inject
  public NetworkMonitor(final Context context, final Bus bus,
                        final ReachabilityResolver reachabilityUrlProvider) {
    this.bus = bus;
    this.context = context;
    this.networkBroadcastReceiver = new NetworkBroadcastReceiver(this);
    this.reachabilityUrlProvider = reachabilityUrlProvider;
  }

  /*
   * Posts the reachability event in the UI thread.
   */
  private void postReachability(final boolean reachable) {
    // Uses the main looper, so comparison and posting happen on the UI thread whichever timer
    // thread produced the result.
    Handler uiHandler = new Handler(Looper.getMainLooper());
    uiHandler.post(new Runnable() {

      @Override
      public void run() {
        // The network event is read when this runs, not when the check ran, and is null before any
        // broadcast.
        ReachabilityEvent currentEvent = new ReachabilityEvent(reachable, lastNevNetworkChangedEvent);

        // Only a change in reachability is posted unless a forced refresh is pending. The first
        // event always passes because previousEvent is still null.
        if (!forceRefreshed && previousEvent != null && previousEvent.isReachable() == currentEvent.isReachable()) {
          // since we have an event dispatched with the same reachability we discard this one
          return;
        }
        previousEvent = currentEvent;
        // The force flag is cleared only once an event has actually been posted.
        forceRefreshed = false;

        bus.post(currentEvent);
      }
    });
  }

  @Override
  public void onNetworkChangedEvent(final NetworkChangedEvent nevNetworkChangedEvent) {
    // Only recorded here. The next timer check reads it, so after a disconnect, unreachable is
    // posted without probing.
    isConnected.set(nevNetworkChangedEvent.hasConnection());
    this.lastNevNetworkChangedEvent = nevNetworkChangedEvent;
  }

  /**
   * Forces a refresh of the network reachability
   */
  public void forceRefresh() {
    if (timer == null) {
      timer = new Timer();
    }
    forceRefreshed = true;
    // A delay of 0 runs one check at once on the timer thread.
    timer.schedule(new ReachabilityTask(), 0);
  }

  /**
   * Provides the current network event, if it's not retrieved, the current network event is resolved.
   * 
   * @return The current network event.
   */
  public NetworkChangedEvent getNetworkEvent() {
    if (this.lastNevNetworkChangedEvent == null) {
      // With no broadcast seen yet, the receiver is run once with a null intent so this listener
      // can be filled in; the result may still be null.
      networkBroadcastReceiver.onReceive(context, null);
    }
    return lastNevNetworkChangedEvent;
  }

  /**
   * Get the previous reachability event
   * 
   * @return
   *      ReachabilityEvent
   */
  public ReachabilityEvent getPreviousEvent() {
    return previousEvent;
  }

  /**
   * Starts the network monitoring
   */
  public void startMonitoring() {
    // getAndSet turns repeated calls into no-ops until stopMonitoring runs.
    if (!isRunning.getAndSet(true)) {
      IntentFilter netFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      context.registerReceiver(networkBroadcastReceiver, netFilter);

      // A forced refresh may already have made the timer.
      if (timer == null) {
        timer = new Timer();
      }
      // reachability is checked each 30 seconds
      // The first check runs immediately, then one every 30000 ms.
      timer.scheduleAtFixedRate(new ReachabilityTask(), 0, 30000);
    }
  }

  /**
   * Stop the network monitoring
   */
  public void stopMonitoring() {
    if (isRunning.getAndSet(false)) {
      context.unregisterReceiver(networkBroadcastReceiver);

      if (timer != null) {
        // A cancelled Timer cannot be scheduled again, so it is dropped and a new one is created
        // on the next start.
        timer.cancel();
        timer = null;
      }
    }
  }

  private class ReachabilityTask extends TimerTask {

    @Override
    public void run() {
      String reachabilityUrl;
      boolean isReachable = false;

      // When disconnected, no URL is resolved or probed, and unreachable is posted.
      if (isConnected.get()) {
        reachabilityUrl = reachabilityUrlProvider.resolveReachabilityUrl();
        isReachable = ReachabilityChecker.isReachable(reachabilityUrl);
      }

      postReachability(isReachable);
    }
  }

  /**
   * Represents a reachability event
   * 
   */
  public static class ReachabilityEvent {

    private final boolean reachable;

    private final NetworkChangedEvent networkChangedEvent;

    private final long lastEventTime;

    /**
     * Creates a ReachabilityEvent instance
     * 
     * @param reachable
     *            Indicates if the app is reachable or not.
     * @param networkChangedEvent
     *            The associated NetworkChangedEvent
     */
    public ReachabilityEvent(final boolean reachable, final NetworkChangedEvent networkChangedEvent) {
      this.reachable = reachable;
      this.networkChangedEvent = networkChangedEvent;
      // Elapsed time since boot, so the stamp does not change when the wall clock is changed.
      lastEventTime = SystemClock.elapsedRealtime();
    }

    /**
     * Return the network change event was cause this reachability event if the event wasn't an networking event. e.g:
     * Force refresh
     * 
     * @return {@link NetworkChangedEvent}
     */
    public NetworkChangedEvent getNetworkChangedEvent() {
      return networkChangedEvent;
    }

    /**
     * Return if the application has full network reachability.
     * 
     * @return True if the application can reach the reachability url. Otherwise false.
     */
    public boolean isReachable() {
      return reachable;
    }

  }
}
