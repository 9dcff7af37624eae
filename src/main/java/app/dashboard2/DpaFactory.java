/*
 * Creates DpaCardProvider objects for injection from a DpaCardSource repository, the version
 * checker, dashboard analytics and the card cache. The constructor and create only keep the four
 * providers. get() asks each provider for its value and hands the set to newInstance, the single
 * place the DpaCardProvider constructor is called.
 */
package app.dashboard2;

import analytics.DashboardAnalytics;
import app.dashboard.CardCache;
import app.facility.data.DpaCardSource;
import app.glue.AppVersionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DpaFactory implements Factory<DpaCardProvider> {
  /**
   * DpaCardSource here is the data-layer type from app.facility.data. The object this factory
   * builds is the separate DpaCardProvider.
   */
  private final Provider<DpaCardSource> dpaRepositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  private final Provider<CardCache> dashboardCacheProvider;

  public DpaFactory(Provider<DpaCardSource> dpaRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CardCache> dashboardCacheProvider) {
    this.dpaRepositoryProvider = dpaRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  public static DpaFactory create(Provider<DpaCardSource> dpaRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CardCache> dashboardCacheProvider) {
    return new DpaFactory(dpaRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }

  public static DpaCardProvider newInstance(DpaCardSource dpaRepository,
      AppVersionChecker appVersionUtils, DashboardAnalytics analyticsUtil,
      CardCache dashboardCache) {
    // Parameter order follows the DpaCardProvider constructor. All four types differ, so a swap
    // would fail to compile.
    return new DpaCardProvider(dpaRepository, appVersionUtils, analyticsUtil, dashboardCache);
  }

  @Override
  public DpaCardProvider get() {
    // Returns a fresh DpaCardProvider on every call.
    return newInstance(dpaRepositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get(), dashboardCacheProvider.get());
  }
}
