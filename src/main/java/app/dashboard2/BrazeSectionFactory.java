/*
 * Builds DoubleCardOrderingSource objects for dependency injection. It pulls five dependencies
 * from their providers and passes them, in a fixed order, to that class's constructor. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get() runs. newInstance is the shared construction path, so get() and any caller that already
 * holds built dependencies produce objects the same way.
 */
package app.dashboard2;

import analytics.DashboardAnalytics;
import analytics3.BrazeService;
import app.dashboard.CardCache;
import app.facility.data.VideoSource;
import app.glue.AppVersionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeSectionFactory implements Factory<DoubleCardOrderingSource> {
  private final Provider<BrazeService> brazeHelperProvider;

  private final Provider<VideoSource> repositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  private final Provider<CardCache> dashboardCacheProvider;

  public BrazeSectionFactory(Provider<BrazeService> brazeHelperProvider,
      Provider<VideoSource> repositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CardCache> dashboardCacheProvider) {
    // No null check is made on any provider. A missing binding therefore shows up only as a
    // failure inside get().
    this.brazeHelperProvider = brazeHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  public static BrazeSectionFactory create(Provider<BrazeService> brazeHelperProvider,
      Provider<VideoSource> repositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CardCache> dashboardCacheProvider) {
    return new BrazeSectionFactory(brazeHelperProvider, repositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }

  public static DoubleCardOrderingSource newInstance(BrazeService brazeHelper,
      VideoSource repository, AppVersionChecker appVersionUtils, DashboardAnalytics analyticsUtil,
      CardCache dashboardCache) {
    // Argument order follows the DoubleCardOrderingSource constructor, with BrazeService first and
    // CardCache last. All five types differ, so a reordering mistake fails to compile rather than
    // miswiring.
    return new DoubleCardOrderingSource(brazeHelper, repository, appVersionUtils, analyticsUtil, dashboardCache);
  }

  @Override
  public DoubleCardOrderingSource get() {
    // Each call resolves all five providers in parameter order and builds a new
    // DoubleCardOrderingSource. Whether dependencies are shared between calls depends on the
    // providers, not on this class.
    return newInstance(brazeHelperProvider.get(), repositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get(), dashboardCacheProvider.get());
  }
}
