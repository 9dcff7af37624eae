/*
 * Supplies EnergyStateTracker objects for Dagger from ten dependency providers held in final
 * fields. create only wraps the providers. get resolves each one and passes the values to
 * newInstance, which calls the EnergyStateTracker constructor directly. The provider fields, the
 * create and constructor parameters, and the newInstance arguments all follow one fixed order.
 * Adding or removing a dependency therefore means editing every one of them in step, keeping that
 * order.
 */
package app.core;

import android.content.Context;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import java.util.UUID;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.diagnostics.BandwidthSampler;
import app.infowindow.MapConfiguration;
import app.sync.DatabaseSyncManager;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class FinderFactory implements Factory<EnergyStateTracker> {
  /**
   * Each provider field is named after the dependency it supplies, and none of them is read until
   * get is called.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<BandwidthSampler> speedTrackerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<UUID> appSessionIDProvider;

  private final Provider<DatabaseSyncManager> finderDatabaseProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies and
   * does no null checks.
   */
  public FinderFactory(Provider<AppConfig> parkAppConfigurationProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BandwidthSampler> speedTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider, Provider<UUID> appSessionIDProvider,
      Provider<DatabaseSyncManager> finderDatabaseProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.speedTrackerProvider = speedTrackerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.appSessionIDProvider = appSessionIDProvider;
    this.finderDatabaseProvider = finderDatabaseProvider;
  }

  public static FinderFactory create(Provider<AppConfig> parkAppConfigurationProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<BandwidthSampler> speedTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider, Provider<UUID> appSessionIDProvider,
      Provider<DatabaseSyncManager> finderDatabaseProvider) {
    // Equivalent to calling the constructor; it passes the ten providers through in the same
    // order.
    return new FinderFactory(parkAppConfigurationProvider, analyticsHelperProvider, crashHelperProvider, contextProvider, authenticationManagerProvider, speedTrackerProvider, locationMonitorProvider, mapConfigurationProvider, appSessionIDProvider, finderDatabaseProvider);
  }

  /**
   * Lets callers that already hold the ten values build a tracker without going through providers.
   * Arguments are forwarded by position, so their order must match the EnergyStateTracker
   * constructor.
   */
  public static EnergyStateTracker newInstance(AppConfig parkAppConfiguration,
      AnalyticsHelper analyticsHelper, CrashHelper crashHelper, Context context,
      AuthenticationManager authenticationManager, BandwidthSampler speedTracker,
      LocationMonitor locationMonitor, MapConfiguration mapConfiguration, UUID appSessionID,
      DatabaseSyncManager finderDatabase) {
    return new EnergyStateTracker(parkAppConfiguration, analyticsHelper, crashHelper, context, authenticationManager, speedTracker, locationMonitor, mapConfiguration, appSessionID, finderDatabase);
  }

  @Override
  public EnergyStateTracker get() {
    // Calls get on each provider once, from the configuration provider through to the database
    // provider, then builds a fresh tracker. Whether the dependencies themselves are shared
    // between trackers depends on how each provider is bound.
    return newInstance(parkAppConfigurationProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(), contextProvider.get(), authenticationManagerProvider.get(), speedTrackerProvider.get(), locationMonitorProvider.get(), mapConfigurationProvider.get(), appSessionIDProvider.get(), finderDatabaseProvider.get());
  }
}
