/*
 * Builds DashboardOrderingSource for injection from a dashboard repository, a channel repository,
 * the version checker and two configuration types that share the simple name AppConfig. Providers
 * are captured when the factory is made and resolved together in get(). get() delegates to
 * newInstance, so injected and hand-built objects go through one constructor call.
 */
package app.dashboard2;

import app.dashboard3.AppConfig;
import app.welderel.DashboardChannelRepository;
import app.facility.data.DashboardSource;
import app.glue.AppVersionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardConfigFactory implements Factory<DashboardOrderingSource> {
  private final Provider<DashboardSource> dashboardRepositoryProvider;

  private final Provider<DashboardChannelRepository> dashboardChannelRepositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  /**
   * Holds the imported app.dashboard3 AppConfig. The other AppConfig is written fully qualified
   * because the two simple names would otherwise clash in this file.
   */
  private final Provider<AppConfig> secretConfigProvider;

  /**
   * The fully qualified type avoids the clash with the imported AppConfig. Keep it that way when
   * editing imports, or the two configs cannot be told apart.
   */
  private final Provider<com.evtetec.wdpro.commons.AppConfig> parkConfigProvider;

  public DashboardConfigFactory(Provider<DashboardSource> dashboardRepositoryProvider,
      Provider<DashboardChannelRepository> dashboardChannelRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<AppConfig> secretConfigProvider,
      Provider<com.evtetec.wdpro.commons.AppConfig> parkConfigProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.dashboardChannelRepositoryProvider = dashboardChannelRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.secretConfigProvider = secretConfigProvider;
    this.parkConfigProvider = parkConfigProvider;
  }

  public static DashboardConfigFactory create(
      Provider<DashboardSource> dashboardRepositoryProvider,
      Provider<DashboardChannelRepository> dashboardChannelRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<AppConfig> secretConfigProvider,
      Provider<com.evtetec.wdpro.commons.AppConfig> parkConfigProvider) {
    return new DashboardConfigFactory(dashboardRepositoryProvider, dashboardChannelRepositoryProvider, appVersionUtilsProvider, secretConfigProvider, parkConfigProvider);
  }

  public static DashboardOrderingSource newInstance(DashboardSource dashboardRepository,
      DashboardChannelRepository dashboardChannelRepository, AppVersionChecker appVersionUtils,
      AppConfig secretConfig, com.evtetec.wdpro.commons.AppConfig parkConfig) {
    // The two configs are different types, so swapping secretConfig and parkConfig would not
    // compile. The order mirrors the DashboardOrderingSource constructor.
    return new DashboardOrderingSource(dashboardRepository, dashboardChannelRepository, appVersionUtils, secretConfig, parkConfig);
  }

  @Override
  public DashboardOrderingSource get() {
    // Each of the five providers is resolved once per call, and a new DashboardOrderingSource is
    // returned.
    return newInstance(dashboardRepositoryProvider.get(), dashboardChannelRepositoryProvider.get(), appVersionUtilsProvider.get(), secretConfigProvider.get(), parkConfigProvider.get());
  }
}
