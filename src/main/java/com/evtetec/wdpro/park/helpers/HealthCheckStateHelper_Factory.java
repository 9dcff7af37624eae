/*
 * Builds HealthCheckStateHelper instances for dependency injection from seven providers. The
 * constructor and create only store the providers. Each call to get hands them to provideInstance,
 * which resolves every provider at that moment and passes the results in constructor order to a
 * new helper. Nothing is cached, so each get yields a fresh helper unless a provider itself
 * returns shared objects.
 */
package com.evtetec.wdpro.park.helpers;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.repository.DashboardRepository;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.HealthCheckApiClient;
import com.evtetec.wdpro.park.ResortItemsProvider;
import com.google.common.base.Optional;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckStateHelper_Factory implements Factory<HealthCheckStateHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<CommonsMapConfiguration> mapConfigurationProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Supplies a Guava Optional, so the helper can receive an absent ResortItemsProvider instead of
   * a bare null.
   */
  private final Provider<Optional<ResortItemsProvider>> resortProvider;

  private final Provider<HealthCheckApiClient> healthCheckApiClientProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public HealthCheckStateHelper_Factory(Provider<Context> contextProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Optional<ResortItemsProvider>> resortProvider,
      Provider<HealthCheckApiClient> healthCheckApiClientProvider) {
    this.contextProvider = contextProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.resortProvider = resortProvider;
    this.healthCheckApiClientProvider = healthCheckApiClientProvider;
  }

  @Override
  public HealthCheckStateHelper get() {
    return provideInstance(contextProvider, locationMonitorProvider, mapConfigurationProvider,
        dashboardRepositoryProvider, authenticationManagerProvider, resortProvider, healthCheckApiClientProvider);
  }

  /**
   * Static, so a helper can be built from providers without any factory object. The seven get
   * calls run left to right, so a provider that throws stops every later provider from being
   * resolved.
   */
  public static HealthCheckStateHelper provideInstance(Provider<Context> contextProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Optional<ResortItemsProvider>> resortProvider,
      Provider<HealthCheckApiClient> healthCheckApiClientProvider) {
    return new HealthCheckStateHelper(contextProvider.get(), locationMonitorProvider.get(),
        mapConfigurationProvider.get(), dashboardRepositoryProvider.get(), authenticationManagerProvider.get(),
        resortProvider.get(), healthCheckApiClientProvider.get());
  }

  /**
   * Returns a new factory on each call and resolves no provider, unlike get.
   */
  public static HealthCheckStateHelper_Factory create(Provider<Context> contextProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Optional<ResortItemsProvider>> resortProvider,
      Provider<HealthCheckApiClient> healthCheckApiClientProvider) {
    return new HealthCheckStateHelper_Factory(contextProvider, locationMonitorProvider, mapConfigurationProvider,
        dashboardRepositoryProvider, authenticationManagerProvider, resortProvider, healthCheckApiClientProvider);
  }
}
