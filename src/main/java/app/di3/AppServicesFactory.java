/*
 * Dagger factory that builds ThemeableHeaderNewRelicHelper from eight dependencies: a crash
 * helper, an app instance id, a network monitor, live configurations, an authentication manager,
 * an AppConfig, a location monitor and a PublicDao. The constructor and create only store the
 * eight providers, and nothing is resolved until get. get resolves each provider once per call,
 * left to right, and hands the results to newInstance, which calls the helper's constructor, so
 * every get yields a new helper object.
 */
package app.di3;

import com.evtetec.wdpro.commons.PublicDao;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import analytics.AppInstanceId;
import app.dashboard3.AppConfig;
import app.facility4.LiveConfigurations;
import app.tracking.CrashHelper;

public final class AppServicesFactory implements dagger.internal.Factory<ThemeableHeaderNewRelicHelper> {
  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AppInstanceId> appInstanceIdProvider;

  /**
   * Several field names differ from the type they hold: this one holds a NetworkMonitor,
   * parkLibSecretConfigProvider holds an AppConfig and mapConfigurationProvider holds a PublicDao.
   * The type, not the name, decides what gets injected.
   */
  private final Provider<NetworkMonitor> reachabilityMonitorProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AppConfig> parkLibSecretConfigProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<PublicDao> mapConfigurationProvider;

  public AppServicesFactory(Provider<CrashHelper> crashHelperProvider,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AppConfig> parkLibSecretConfigProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<PublicDao> mapConfigurationProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
  }

  public static AppServicesFactory create(Provider<CrashHelper> crashHelperProvider,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<NetworkMonitor> reachabilityMonitorProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AppConfig> parkLibSecretConfigProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<PublicDao> mapConfigurationProvider) {
    // The argument order must follow the constructor's parameter order; the names passed here are
    // the ones the constructor assigns to fields.
    return new AppServicesFactory(crashHelperProvider, appInstanceIdProvider, reachabilityMonitorProvider, liveConfigurationsProvider, authenticationManagerProvider, parkLibSecretConfigProvider, locationMonitorProvider, mapConfigurationProvider);
  }

  public static ThemeableHeaderNewRelicHelper newInstance(CrashHelper crashHelper,
      AppInstanceId appInstanceId, NetworkMonitor reachabilityMonitor,
      LiveConfigurations liveConfigurations, AuthenticationManager authenticationManager,
      AppConfig parkLibSecretConfig, LocationMonitor locationMonitor, PublicDao mapConfiguration) {
    // All eight parameter types differ, so passing arguments in the wrong order fails to compile
    // instead of silently swapping two dependencies.
    return new ThemeableHeaderNewRelicHelper(crashHelper, appInstanceId, reachabilityMonitor, liveConfigurations, authenticationManager, parkLibSecretConfig, locationMonitor, mapConfiguration);
  }

  @Override
  public ThemeableHeaderNewRelicHelper get() {
    // Providers are called in this left-to-right order, so any provider with side effects at
    // creation runs in this sequence on every get.
    return newInstance(crashHelperProvider.get(), appInstanceIdProvider.get(), reachabilityMonitorProvider.get(), liveConfigurationsProvider.get(), authenticationManagerProvider.get(), parkLibSecretConfigProvider.get(), locationMonitorProvider.get(), mapConfigurationProvider.get());
  }
}
