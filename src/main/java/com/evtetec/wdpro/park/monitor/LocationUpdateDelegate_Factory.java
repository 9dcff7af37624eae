/*
 * Creates LocationUpdateDelegate instances for Dagger from four providers: a Context, a
 * BrazeHelper, an AnalyticsHelper and a LocationMonitor. create wraps the providers in a factory,
 * get forwards them to the static provideInstance, and provideInstance resolves each one and calls
 * the delegate's constructor with the values in that fixed order. Nothing is cached here, so every
 * get yields a new delegate.
 */
package com.evtetec.wdpro.park.monitor;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.park.braze.BrazeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUpdateDelegate_Factory implements Factory<LocationUpdateDelegate> {
  /**
   * Supplies the Context passed to the delegate as its first constructor argument.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  public LocationUpdateDelegate_Factory(Provider<Context> appContextProvider,
      Provider<BrazeHelper> brazeHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider) {
    this.appContextProvider = appContextProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.locationMonitorProvider = locationMonitorProvider;
  }

  @Override
  public LocationUpdateDelegate get() {
    return provideInstance(appContextProvider, brazeHelperProvider, analyticsHelperProvider, locationMonitorProvider);
  }

  public static LocationUpdateDelegate provideInstance(Provider<Context> appContextProvider,
      Provider<BrazeHelper> brazeHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider) {
    // All four parameter types differ, so a mismatch between this argument order and the
    // constructor's parameter order fails to compile rather than silently swapping dependencies.
    return new LocationUpdateDelegate(appContextProvider.get(), brazeHelperProvider.get(), analyticsHelperProvider.get(), locationMonitorProvider.get());
  }

  public static LocationUpdateDelegate_Factory create(Provider<Context> appContextProvider,
      Provider<BrazeHelper> brazeHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider) {
    return new LocationUpdateDelegate_Factory(appContextProvider, brazeHelperProvider, analyticsHelperProvider, locationMonitorProvider);
  }
}
