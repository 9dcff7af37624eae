/*
 * Builds ShowcaseCardProvider objects for injection from a segment-group resolver, a VideoSource,
 * the version checker, dashboard analytics and the card cache. The factory holds five providers
 * and resolves them together in get(). It builds through newInstance, so providers and prepared
 * instances share one construction call. Apart from the first dependency, its inputs and their
 * order match BrazeSectionFactory.
 */
package app.dashboard2;

import app.analytics.SegmentGroupResolver;
import app.dashboard.CardCache;
import app.facility.data.VideoSource;
import app.glue.AppVersionChecker;
import analytics.DashboardAnalytics;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentationDashboardFactory implements Factory<ShowcaseCardProvider> {
  /**
   * SegmentGroupResolver is the first constructor argument. The remaining four follow in the same
   * order as in the other five-dependency card factory.
   */
  private final Provider<SegmentGroupResolver> segmentationHelperProvider;

  private final Provider<VideoSource> repositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  private final Provider<CardCache> dashboardCacheProvider;

  public SegmentationDashboardFactory(Provider<SegmentGroupResolver> segmentationHelperProvider,
      Provider<VideoSource> repositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CardCache> dashboardCacheProvider) {
    this.segmentationHelperProvider = segmentationHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  public static SegmentationDashboardFactory create(
      Provider<SegmentGroupResolver> segmentationHelperProvider,
      Provider<VideoSource> repositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CardCache> dashboardCacheProvider) {
    return new SegmentationDashboardFactory(segmentationHelperProvider, repositoryProvider, appVersionUtilsProvider, analyticsUtilProvider, dashboardCacheProvider);
  }

  public static ShowcaseCardProvider newInstance(SegmentGroupResolver segmentationHelper,
      VideoSource repository, AppVersionChecker appVersionUtils, DashboardAnalytics analyticsUtil,
      CardCache dashboardCache) {
    // All five types differ, so an argument swap here fails to compile rather than miswiring.
    return new ShowcaseCardProvider(segmentationHelper, repository, appVersionUtils, analyticsUtil, dashboardCache);
  }

  @Override
  public ShowcaseCardProvider get() {
    // Returns a fresh ShowcaseCardProvider per call, with each provider asked once.
    return newInstance(segmentationHelperProvider.get(), repositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get(), dashboardCacheProvider.get());
  }
}
