/*
 * Dagger factory that builds DLRActivityLifecycleCallbacks from ten injected providers. The
 * constructor stores the providers, and each get() call asks every provider for a value and passes
 * them to the callbacks constructor in its parameter order. Whether repeated get() calls share one
 * instance is left to whatever wraps this factory, because get() itself always constructs a new
 * object. The static create() method does the same as calling the constructor and returns the
 * result typed as a Factory.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved only when get() runs and not
 * when the factory is built.
 */
public final class DLRActivityLifecycleCallbacks_Factory implements Factory<DLRActivityLifecycleCallbacks> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<FacilityDAO> facilityDAOProvider;

  private final Provider<ABTestingHelper> abTestingHelperProvider;

  /**
   * Supplies the set of activity classes that skip reachability tracking in the callbacks.
   */
  private final Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider;

  public DLRActivityLifecycleCallbacks_Factory(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider,
      Provider<Bus> busProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FacilityDAO> facilityDAOProvider,
      Provider<ABTestingHelper> abTestingHelperProvider,
      Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {  
    // Each null check runs only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert reachabilityTrackerProvider != null;
    this.reachabilityTrackerProvider = reachabilityTrackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
    assert facilityDAOProvider != null;
    this.facilityDAOProvider = facilityDAOProvider;
    assert abTestingHelperProvider != null;
    this.abTestingHelperProvider = abTestingHelperProvider;
    assert excludedClassSetProvider != null;
    this.excludedClassSetProvider = excludedClassSetProvider;
  }

  @Override
  public DLRActivityLifecycleCallbacks get() {  
    // Arguments follow the constructor's parameter order; all ten types differ, so a swap in the
    // order would fail to compile rather than wire the wrong dependency.
    return new DLRActivityLifecycleCallbacks(
        analyticsHelperProvider.get(),
        reachabilityTrackerProvider.get(),
        busProvider.get(),
        locationMonitorProvider.get(),
        mapConfigurationProvider.get(),
        crashHelperProvider.get(),
        appConfigurationProvider.get(),
        facilityDAOProvider.get(),
        abTestingHelperProvider.get(),
        excludedClassSetProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with the same provider order and the
   * same assertion checks.
   */
  public static Factory<DLRActivityLifecycleCallbacks> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider,
      Provider<Bus> busProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FacilityDAO> facilityDAOProvider,
      Provider<ABTestingHelper> abTestingHelperProvider,
      Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {  
    return new DLRActivityLifecycleCallbacks_Factory(
        analyticsHelperProvider,
        reachabilityTrackerProvider,
        busProvider,
        locationMonitorProvider,
        mapConfigurationProvider,
        crashHelperProvider,
        appConfigurationProvider,
        facilityDAOProvider,
        abTestingHelperProvider,
        excludedClassSetProvider);
  }
}
