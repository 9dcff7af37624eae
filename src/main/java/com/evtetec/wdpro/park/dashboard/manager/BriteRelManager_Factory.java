/*
 * Creates BriteRelManager instances by wiring thirteen dependencies, each supplied through a
 * javax.inject Provider. They include the API client, mobile order manager, location monitor, two
 * configurations, authentication, analytics and a DashboardCache. The constructor and create only
 * hold the providers; get() hands them to provideInstance, which resolves them and calls the
 * manager constructor. The three parameter lists repeat the same providers in the same order.
 * Because every Provider type here differs and generics are invariant, swapping two of them within
 * this file fails to compile instead of silently misrouting a dependency.
 */
package com.evtetec.wdpro.park.dashboard.manager;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonTicketSalesAvailability;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;
import com.evtetec.wdpro.park.dashboard.DashboardCache;
import com.evtetec.wdpro.park.httpclient.briterel.BriteRelApiClient;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriteRelManager_Factory implements Factory<BriteRelManager> {
  private final Provider<BriteRelApiClient> briteRelApiClientProvider;

  private final Provider<MobileOrderManager> mobileOrderManagerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  /**
   * This supplies the map-specific CommonsMapConfiguration, which is separate from the
   * ParkAppConfiguration held just above.
   */
  private final Provider<CommonsMapConfiguration> mapConfigurationProvider;

  private final Provider<PackageUtilsWrapper> packageUtilsWrapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider;

  /**
   * This holds a Provider of AppInstanceIdProvider, so calling get() yields that provider object
   * and not an id value.
   */
  private final Provider<AppInstanceIdProvider> appInstanceIdProvider;

  private final Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider;

  /**
   * Despite the name, this supplies the DashboardCache passed to the manager.
   */
  private final Provider<DashboardCache> diskCacheProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * This stores the providers without calling any of them, so building the factory creates no
   * dependencies. A null provider only surfaces as a NullPointerException when get() dereferences
   * it.
   */
  public BriteRelManager_Factory(Provider<BriteRelApiClient> briteRelApiClientProvider,
      Provider<MobileOrderManager> mobileOrderManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<PackageUtilsWrapper> packageUtilsWrapperProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider,
      Provider<AppInstanceIdProvider> appInstanceIdProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<DashboardCache> diskCacheProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.briteRelApiClientProvider = briteRelApiClientProvider;
    this.mobileOrderManagerProvider = mobileOrderManagerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.packageUtilsWrapperProvider = packageUtilsWrapperProvider;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.ticketSalesAvailabilityProvider = ticketSalesAvailabilityProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * This passes the stored providers to provideInstance in field order. The factory caches
   * nothing, so repeated calls never return the same manager.
   */
  @Override
  public BriteRelManager get() {
    return provideInstance(briteRelApiClientProvider, mobileOrderManagerProvider,
        locationMonitorProvider, parkAppConfigurationProvider, mapConfigurationProvider,
        packageUtilsWrapperProvider, contextProvider, authenticationManagerProvider,
        ticketSalesAvailabilityProvider, appInstanceIdProvider, performanceTrackingUtilProvider,
        diskCacheProvider, analyticsUtilProvider);
  }

  /**
   * Every call builds a new BriteRelManager. Java evaluates arguments left to right, so the
   * providers are resolved in the listed order; if one throws, those before it have already run
   * and no manager is created.
   */
  public static BriteRelManager provideInstance(
      Provider<BriteRelApiClient> briteRelApiClientProvider,
      Provider<MobileOrderManager> mobileOrderManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<PackageUtilsWrapper> packageUtilsWrapperProvider, Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider,
      Provider<AppInstanceIdProvider> appInstanceIdProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<DashboardCache> diskCacheProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    // Example: if contextProvider.get() throws, the API client, order manager, location monitor,
    // both configurations and the package wrapper have already been obtained. The authentication
    // manager and the five providers after it are never requested.
    return new BriteRelManager(briteRelApiClientProvider.get(), mobileOrderManagerProvider.get(), locationMonitorProvider.get(), parkAppConfigurationProvider.get(), mapConfigurationProvider.get(), packageUtilsWrapperProvider.get(), contextProvider.get(), authenticationManagerProvider.get(), ticketSalesAvailabilityProvider.get(), appInstanceIdProvider.get(), performanceTrackingUtilProvider.get(), diskCacheProvider.get(), analyticsUtilProvider.get());
  }

  /**
   * This is a static equivalent of the constructor that resolves nothing. It only wraps the
   * thirteen providers in a new factory on every call.
   */
  public static BriteRelManager_Factory create(
      Provider<BriteRelApiClient> briteRelApiClientProvider,
      Provider<MobileOrderManager> mobileOrderManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<PackageUtilsWrapper> packageUtilsWrapperProvider, Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider,
      Provider<AppInstanceIdProvider> appInstanceIdProvider,
      Provider<PerformanceTrackingUtil> performanceTrackingUtilProvider,
      Provider<DashboardCache> diskCacheProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new BriteRelManager_Factory(briteRelApiClientProvider, mobileOrderManagerProvider, locationMonitorProvider, parkAppConfigurationProvider, mapConfigurationProvider, packageUtilsWrapperProvider, contextProvider, authenticationManagerProvider, ticketSalesAvailabilityProvider, appInstanceIdProvider, performanceTrackingUtilProvider, diskCacheProvider, analyticsUtilProvider);
  }
}
