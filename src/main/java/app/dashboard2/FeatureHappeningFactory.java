/*
 * Supplies FeaturedHappeningsCardSource objects, which need an Android Context, a
 * FeaturedHappeningSource and dashboard analytics. Providers are stored untouched, and get()
 * resolves all three at call time and forwards them through newInstance.
 */
package app.dashboard2;

import android.content.Context;

import analytics.DashboardAnalytics;
import app.facility.data.FeaturedHappeningSource;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureHappeningFactory implements Factory<FeaturedHappeningsCardSource> {
  /**
   * Which Context arrives, application or otherwise, is decided by the binding behind this
   * provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeaturedHappeningSource> featureHappeningRepositoryProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  public FeatureHappeningFactory(Provider<Context> contextProvider,
      Provider<FeaturedHappeningSource> featureHappeningRepositoryProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    this.contextProvider = contextProvider;
    this.featureHappeningRepositoryProvider = featureHappeningRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  public static FeatureHappeningFactory create(Provider<Context> contextProvider,
      Provider<FeaturedHappeningSource> featureHappeningRepositoryProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    return new FeatureHappeningFactory(contextProvider, featureHappeningRepositoryProvider, analyticsUtilProvider);
  }

  public static FeaturedHappeningsCardSource newInstance(Context context,
      FeaturedHappeningSource featureHappening, DashboardAnalytics analyticsUtil) {
    // The repository argument is named featureHappening here and is passed as the second
    // constructor argument.
    return new FeaturedHappeningsCardSource(context, featureHappening, analyticsUtil);
  }

  @Override
  public FeaturedHappeningsCardSource get() {
    // Each call creates a new card source.
    return newInstance(contextProvider.get(), featureHappeningRepositoryProvider.get(), analyticsUtilProvider.get());
  }
}
