/*
 * Dagger factory for AdobeInitializer: get() pulls an AppConfig and a CrashHelper from their
 * providers and builds a new AdobeInitializer, while create and newInstance expose the same wiring
 * statically.
 */
package app.marketing;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.dashboard3.AppConfig;
import app.tracking.CrashHelper;

public final class AdobeInitializerFactory implements Factory<AdobeInitializer> {
  private final Provider<AppConfig> configProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public AdobeInitializerFactory(Provider<AppConfig> configProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.configProvider = configProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public AdobeInitializer get() {
    // Each call yields a fresh instance, with the providers queried in constructor order.
    return newInstance(configProvider.get(), crashHelperProvider.get());
  }

  public static AdobeInitializerFactory create(Provider<AppConfig> configProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new AdobeInitializerFactory(configProvider, crashHelperProvider);
  }

  public static AdobeInitializer newInstance(AppConfig config, CrashHelper crashHelper) {
    return new AdobeInitializer(config, crashHelper);
  }
}
