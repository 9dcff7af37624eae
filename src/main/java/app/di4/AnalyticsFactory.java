/*
 * Builds an AnalyticsHelper from five dependencies by passing them to the module's
 * provideFinderDataSource. get() pulls a fresh value from each provider, then hands them all to
 * the static provideAnalytics, which rejects a null result. create and the constructor both just
 * store the module and providers, and neither resolves anything.
 */
package app.di4;

import analytics.products.ProductListFormatter;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.AnalyticsSecretConfig;
import app.tracking.AnalyticsTracker2;
import app.tracking.CrashHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<AnalyticsHelper> {
  /**
   * The module whose method actually builds the helper; the same instance is used for every get().
   */
  private final FinderModule module;

  /**
   * Providers are stored rather than resolved values, so each dependency is looked up only when
   * get() runs, not when the factory is wired.
   */
  private final Provider<AnalyticsEnvironment> analyticsEnvironmentProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ProductListFormatter> productsCustomFormattingUtilProvider;

  private final Provider<AnalyticsTracker2> analyticsListenerProvider;

  private final Provider<AnalyticsSecretConfig> analyticsSecretConfigProvider;

  public AnalyticsFactory(FinderModule module,
      Provider<AnalyticsEnvironment> analyticsEnvironmentProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProductListFormatter> productsCustomFormattingUtilProvider,
      Provider<AnalyticsTracker2> analyticsListenerProvider,
      Provider<AnalyticsSecretConfig> analyticsSecretConfigProvider) {
    this.module = module;
    this.analyticsEnvironmentProvider = analyticsEnvironmentProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.productsCustomFormattingUtilProvider = productsCustomFormattingUtilProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
    this.analyticsSecretConfigProvider = analyticsSecretConfigProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates arguments left to right, so the providers are called in this order:
    // environment, crash helper, formatter, tracker, secret config; one that throws stops the
    // later ones from being asked.
    return provideAnalytics(module, analyticsEnvironmentProvider.get(), crashHelperProvider.get(), productsCustomFormattingUtilProvider.get(), analyticsListenerProvider.get(), analyticsSecretConfigProvider.get());
  }

  public static AnalyticsFactory create(FinderModule module,
      Provider<AnalyticsEnvironment> analyticsEnvironmentProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<ProductListFormatter> productsCustomFormattingUtilProvider,
      Provider<AnalyticsTracker2> analyticsListenerProvider,
      Provider<AnalyticsSecretConfig> analyticsSecretConfigProvider) {
    return new AnalyticsFactory(module, analyticsEnvironmentProvider, crashHelperProvider, productsCustomFormattingUtilProvider, analyticsListenerProvider, analyticsSecretConfigProvider);
  }

  public static AnalyticsHelper provideAnalytics(FinderModule instance,
      AnalyticsEnvironment aggregationEnvironment, CrashHelper crashHelper,
      ProductListFormatter productsCustomFormattingUtil, AnalyticsTracker2 analyticsListener,
      AnalyticsSecretConfig analyticsSecretConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null helper.
    return Preconditions.checkNotNullFromProvides(instance.provideFinderDataSource(aggregationEnvironment, crashHelper, productsCustomFormattingUtil, analyticsListener, analyticsSecretConfig));
  }
}
