/*
 * Builds ReachabilityHelper for Dagger from four providers: an Otto Bus, a ReachabilityMonitor, an
 * AnalyticsReachabilityTracker and the set of excluded activity classes. create stores them, get
 * forwards them to provideInstance, and provideInstance resolves each one and calls the helper's
 * @Inject constructor. ReachabilityHelper is marked @Singleton, but this factory makes a new
 * helper on every get, so keeping one shared instance depends on how Dagger's component wraps this
 * factory.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ReachabilityHelper_Factory implements Factory<ReachabilityHelper> {
  private final Provider<Bus> busProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private final Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider;

  /**
   * Decides which activities skip tracking and bus registration in the helper; with an empty set,
   * every activity is tracked.
   */
  private final Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider;

  public ReachabilityHelper_Factory(Provider<Bus> busProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider,
      Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {
    this.busProvider = busProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.reachabilityTrackerProvider = reachabilityTrackerProvider;
    this.excludedClassSetProvider = excludedClassSetProvider;
  }

  @Override
  public ReachabilityHelper get() {
    return provideInstance(busProvider, reachabilityMonitorProvider, reachabilityTrackerProvider, excludedClassSetProvider);
  }

  public static ReachabilityHelper provideInstance(Provider<Bus> busProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider,
      Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {
    // Each provider is read once per call, so an unscoped binding gives this helper its own fresh
    // instance of that dependency.
    return new ReachabilityHelper(busProvider.get(), reachabilityMonitorProvider.get(), reachabilityTrackerProvider.get(), excludedClassSetProvider.get());
  }

  public static ReachabilityHelper_Factory create(Provider<Bus> busProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider,
      Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {
    return new ReachabilityHelper_Factory(busProvider, reachabilityMonitorProvider, reachabilityTrackerProvider, excludedClassSetProvider);
  }
}
