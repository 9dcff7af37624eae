/*
 * Builds VideoModuleCardSource objects from a VideoSource and dashboard analytics for injection.
 * The two providers are read only inside get(), which passes their values to newInstance.
 * newInstance is also usable without providers.
 */
package app.dashboard2;

import analytics.DashboardAnalytics;
import app.facility.data.VideoSource;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryAnalyticsFactory implements Factory<VideoModuleCardSource> {
  private final Provider<VideoSource> repositoryProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  public RepositoryAnalyticsFactory(Provider<VideoSource> repositoryProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  public static RepositoryAnalyticsFactory create(Provider<VideoSource> repositoryProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    return new RepositoryAnalyticsFactory(repositoryProvider, analyticsUtilProvider);
  }

  public static VideoModuleCardSource newInstance(VideoSource repository,
      DashboardAnalytics analyticsUtil) {
    return new VideoModuleCardSource(repository, analyticsUtil);
  }

  @Override
  public VideoModuleCardSource get() {
    // A new VideoModuleCardSource is returned per call, and nothing is cached in this factory.
    return newInstance(repositoryProvider.get(), analyticsUtilProvider.get());
  }
}
