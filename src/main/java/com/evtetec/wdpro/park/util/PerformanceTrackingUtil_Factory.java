/*
 * Builds PerformanceTrackingUtil with Dagger from nine providers covering app configuration,
 * analytics, crash reporting, context, authentication, network speed, location, map configuration
 * and a session UUID. create only stores the providers. get passes them all to provideInstance,
 * which resolves each one and hands the nine values to the constructor. The factory keeps no
 * instance of its own, so each get yields a new object built from whatever the providers return at
 * that moment.
 */
package com.evtetec.wdpro.park.util;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class PerformanceTrackingUtil_Factory implements Factory<PerformanceTrackingUtil> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get is called.
   * The fields are final and set once in the constructor.
   */
  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworkSpeedMonitor> speedTrackerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  /**
   * Supplies the UUID passed to the tracking util as its session id. Whether repeated gets share
   * one id depends on how this provider is bound, not on this factory, which simply calls get.
   */
  private final Provider<UUID> appSessionIDProvider;

  public PerformanceTrackingUtil_Factory(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworkSpeedMonitor> speedTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider, Provider<UUID> appSessionIDProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.speedTrackerProvider = speedTrackerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.appSessionIDProvider = appSessionIDProvider;
  }

  @Override
  public PerformanceTrackingUtil get() {
    // Passes the nine stored providers in the same order that provideInstance declares them.
    return provideInstance(parkAppConfigurationProvider, analyticsHelperProvider, crashHelperProvider, contextProvider, authenticationManagerProvider, speedTrackerProvider, locationMonitorProvider, mapConfigurationProvider, appSessionIDProvider);
  }

  public static PerformanceTrackingUtil provideInstance(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworkSpeedMonitor> speedTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider, Provider<UUID> appSessionIDProvider) {
    // Providers are resolved left to right in constructor order, ParkAppConfiguration first and
    // the UUID last. If any get throws, the later providers are not consulted and no instance is
    // built.
    return new PerformanceTrackingUtil(parkAppConfigurationProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(), contextProvider.get(), authenticationManagerProvider.get(), speedTrackerProvider.get(), locationMonitorProvider.get(), mapConfigurationProvider.get(), appSessionIDProvider.get());
  }

  /**
   * Returns a new factory on every call. Nothing is validated here, so a null provider fails only
   * later, when get reaches it.
   */
  public static PerformanceTrackingUtil_Factory create(
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworkSpeedMonitor> speedTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider, Provider<UUID> appSessionIDProvider) {
    return new PerformanceTrackingUtil_Factory(parkAppConfigurationProvider, analyticsHelperProvider, crashHelperProvider, contextProvider, authenticationManagerProvider, speedTrackerProvider, locationMonitorProvider, mapConfigurationProvider, appSessionIDProvider);
  }
}
