/*
 * Dagger factory that builds a ReachabilityBannerManager from an event Bus, a NetworkMonitor, a
 * NetworkReachabilityTracker and a set of activity classes. The manager starts no tracking and
 * registers with no bus when an activity of one of those classes is resumed. Each get call reads
 * the four providers again and constructs a new manager through newInstance.
 */
package app.diagnostics;

import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.commons.monitor.NetworkReachabilityTracker;
import com.squareup.otto.Bus;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReachabilityBannerManagerFactory implements
    Factory<ReachabilityBannerManager> {

  private final Provider<Bus> busProvider;

  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  private final Provider<NetworkReachabilityTracker> reachabilityTrackerProvider;

  /**
   * Supplies the activity classes for which the manager skips starting the reachability tracker
   * and registering on the bus.
   */
  private final Provider<Set<Class<? extends CommonsBaseActivity>>> excludedClassSetProvider;

  public ReachabilityBannerManagerFactory(Provider<Bus> busProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<NetworkReachabilityTracker> reachabilityTrackerProvider,
      Provider<Set<Class<? extends CommonsBaseActivity>>> excludeClassSetProvider) {
    this.busProvider = busProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.reachabilityTrackerProvider = reachabilityTrackerProvider;
    this.excludedClassSetProvider = excludeClassSetProvider;
  }

  @Override
  public ReachabilityBannerManager get() {
    // Each call constructs a new manager; the @Singleton scope on ReachabilityBannerManager is not
    // applied by this method itself.
    return newInstance(busProvider.get(), reachabilityMonitorProvider.get(),
        reachabilityTrackerProvider.get(), excludedClassSetProvider.get());
  }

  /**
   * The excluded-class provider is stored under excludedClassSetProvider even though the parameter
   * is named excludeClassSetProvider.
   */
  public static ReachabilityBannerManagerFactory create(
      Provider<Bus> busProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<NetworkReachabilityTracker> reachabilityTrackerProvider,
      Provider<Set<Class<? extends CommonsBaseActivity>>> excludeClassSetProvider) {
    return new ReachabilityBannerManagerFactory(busProvider, reachabilityMonitorProvider,
        reachabilityTrackerProvider,
        excludeClassSetProvider);
  }

  public static ReachabilityBannerManager newInstance(Bus bus,
      NetworkMonitor reachabilityMonitor, NetworkReachabilityTracker reachabilityTracker,
      Set<Class<? extends CommonsBaseActivity>> excludeClassList) {
    // The constructor expects bus, monitor, tracker and excluded set in this order, and the values
    // are passed without checks.
    return new ReachabilityBannerManager(bus, reachabilityMonitor, reachabilityTracker,
        excludeClassList);
  }
}
