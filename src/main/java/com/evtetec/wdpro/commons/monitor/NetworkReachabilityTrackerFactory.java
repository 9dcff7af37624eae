/*
 * Supplies NetworkReachabilityTracker instances for dependency injection. It resolves five
 * providers (context, bus, network monitor, location monitor and analytics helper) and passes them
 * to the constructor in that order.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import dagger.internal.Factory;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class NetworkReachabilityTrackerFactory implements Factory<NetworkReachabilityTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the NetworkMonitor that the tracker starts and stops.
   */
  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public NetworkReachabilityTrackerFactory(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public NetworkReachabilityTracker get() {
    // Each call resolves all five providers again and builds a new tracker; the factory keeps no
    // instance.
    return newInstance(contextProvider.get(), busProvider.get(), reachabilityMonitorProvider.get(), locationMonitorProvider.get(), analyticsHelperProvider.get());
  }

  public static NetworkReachabilityTrackerFactory create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Stores the providers only; none is resolved until get() runs.
    return new NetworkReachabilityTrackerFactory(contextProvider, busProvider, reachabilityMonitorProvider, locationMonitorProvider, analyticsHelperProvider);
  }

  /**
   * Proxies {@link NetworkReachabilityTracker#NetworkReachabilityTracker}.
   */
  public static NetworkReachabilityTracker newInstance(Context context, Bus bus,
      NetworkMonitor reachabilityMonitor, LocationMonitor locationMonitor,
      AnalyticsHelper analyticsHelper) {
    // Calls the tracker constructor directly; creating a tracker does not register it on the bus,
    // which happens only in start().
    return new NetworkReachabilityTracker(context, bus, reachabilityMonitor, locationMonitor, analyticsHelper);
  }
}
