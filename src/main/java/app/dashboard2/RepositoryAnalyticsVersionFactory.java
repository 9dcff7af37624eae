/*
 * Supplies CarouselCtasCardSource objects for injection, built from a CarouselCtaSource, dashboard
 * analytics and the version checker. It stores the providers at creation and resolves them only
 * inside get(), which delegates to newInstance.
 */
package app.dashboard2;

import analytics.DashboardAnalytics;
import app.facility.data.CarouselCtaSource;
import app.glue.AppVersionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryAnalyticsVersionFactory implements Factory<CarouselCtasCardSource> {
  private final Provider<CarouselCtaSource> repositoryProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  /**
   * The version checker is the last constructor argument here, unlike the factories where it
   * directly follows the repository.
   */
  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  public RepositoryAnalyticsVersionFactory(Provider<CarouselCtaSource> repositoryProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
  }

  public static RepositoryAnalyticsVersionFactory create(
      Provider<CarouselCtaSource> repositoryProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider) {
    return new RepositoryAnalyticsVersionFactory(repositoryProvider, analyticsUtilProvider, appVersionUtilsProvider);
  }

  public static CarouselCtasCardSource newInstance(CarouselCtaSource repository,
      DashboardAnalytics analyticsUtil, AppVersionChecker appVersionUtils) {
    // The order is repository, analytics, version checker, matching the CarouselCtasCardSource
    // constructor.
    return new CarouselCtasCardSource(repository, analyticsUtil, appVersionUtils);
  }

  @Override
  public CarouselCtasCardSource get() {
    // Each call produces a new CarouselCtasCardSource.
    return newInstance(repositoryProvider.get(), analyticsUtilProvider.get(), appVersionUtilsProvider.get());
  }
}
