/*
 * Assembles a HealthCheckManager from seven injected dependencies, among them an Android Context,
 * a location monitor, a map configuration, an authentication manager and an optional resort list
 * source. The constructor only stores the providers. get() calls each one once, in constructor
 * order, and hands the results to newInstance, which forwards them unchanged to the
 * HealthCheckManager constructor. No instance is kept, so every get() call yields a new manager.
 */
package app.analytics;

import android.content.Context;

import app.di4.ResortListSource;
import app.facility.data.DashboardSource;

import com.evtetec.wdpro.commons.MapConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.google.common.base.Optional;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.HealthCheckApiClient;

public final class AppConfigFactory implements Factory<HealthCheckManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<DashboardSource> dashboardRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * The resort source arrives wrapped in a Guava Optional, so the manager can be built whether or
   * not a ResortListSource is bound.
   */
  private final Provider<Optional<ResortListSource>> resortProvider;

  private final Provider<HealthCheckApiClient> healthCheckApiClientProvider;

  public AppConfigFactory(Provider<Context> contextProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<DashboardSource> dashboardRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Optional<ResortListSource>> resortProvider,
      Provider<HealthCheckApiClient> healthCheckApiClientProvider) {
    this.contextProvider = contextProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.resortProvider = resortProvider;
    this.healthCheckApiClientProvider = healthCheckApiClientProvider;
  }

  public static AppConfigFactory create(Provider<Context> contextProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<DashboardSource> dashboardRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Optional<ResortListSource>> resortProvider,
      Provider<HealthCheckApiClient> healthCheckApiClientProvider) {
    return new AppConfigFactory(contextProvider, locationMonitorProvider, mapConfigurationProvider, dashboardRepositoryProvider, authenticationManagerProvider, resortProvider, healthCheckApiClientProvider);
  }

  /**
   * Builds the manager from values that are already resolved. It adds no checks of its own, so
   * whatever the caller passes goes straight to the constructor.
   */
  public static HealthCheckManager newInstance(Context context, LocationMonitor locationMonitor,
      MapConfiguration mapConfiguration, DashboardSource dashboardRepository,
      AuthenticationManager authenticationManager, Optional<ResortListSource> resort,
      HealthCheckApiClient healthCheckApiClient) {
    return new HealthCheckManager(context, locationMonitor, mapConfiguration, dashboardRepository, authenticationManager, resort, healthCheckApiClient);
  }

  @Override
  public HealthCheckManager get() {
    // Providers are resolved only here. A provider that fails or is slow therefore shows up when a
    // HealthCheckManager is requested, not when this factory is created.
    return newInstance(contextProvider.get(), locationMonitorProvider.get(), mapConfigurationProvider.get(), dashboardRepositoryProvider.get(), authenticationManagerProvider.get(), resortProvider.get(), healthCheckApiClientProvider.get());
  }
}
