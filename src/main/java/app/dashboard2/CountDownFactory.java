/*
 * Supplies CountdownCardSource for dependency injection from a DashboardSource, an
 * AppVersionChecker and a DashboardAnalytics. The providers are kept as given, and each is asked
 * for a value only inside get(). get() then forwards the three results to newInstance for
 * construction.
 */
package app.dashboard2;

import analytics.DashboardAnalytics;
import app.facility.data.DashboardSource;
import app.glue.AppVersionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountDownFactory implements Factory<CountdownCardSource> {
  /**
   * The type is the general DashboardSource even though the name speaks of a countdown repository.
   * The constructor receives it as its first argument.
   */
  private final Provider<DashboardSource> countDownRepositoryProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  public CountDownFactory(Provider<DashboardSource> countDownRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    this.countDownRepositoryProvider = countDownRepositoryProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  public static CountDownFactory create(
      Provider<DashboardSource> countDownRepositoryProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    return new CountDownFactory(countDownRepositoryProvider, appVersionUtilsProvider, analyticsUtilProvider);
  }

  public static CountdownCardSource newInstance(DashboardSource countDownRepository,
      AppVersionChecker appVersionUtils, DashboardAnalytics analyticsUtil) {
    return new CountdownCardSource(countDownRepository, appVersionUtils, analyticsUtil);
  }

  @Override
  public CountdownCardSource get() {
    // Every call yields a fresh CountdownCardSource, with the providers read in constructor order.
    return newInstance(countDownRepositoryProvider.get(), appVersionUtilsProvider.get(), analyticsUtilProvider.get());
  }
}
