/*
 * Produces an AnalyticsSecretConfig by resolving an AppConfig and passing it to the module's
 * bindConfigProvider, and rejects a null result.
 */
package app.di4;

import app.dashboard3.AppConfig;
import app.tracking.AnalyticsSecretConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsSecretConfigFactory implements Factory<AnalyticsSecretConfig> {
  private final FinderModule module;

  /**
   * Resolved once per get() call; its AppConfig is the only input to the module method.
   */
  private final Provider<AppConfig> parkLibSecretConfigProvider;

  public AnalyticsSecretConfigFactory(FinderModule module,
      Provider<AppConfig> parkLibSecretConfigProvider) {
    this.module = module;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public AnalyticsSecretConfig get() {
    return provideAnalyticsSecretConfig(module, parkLibSecretConfigProvider.get());
  }

  public static AnalyticsSecretConfigFactory create(FinderModule module,
      Provider<AppConfig> parkLibSecretConfigProvider) {
    return new AnalyticsSecretConfigFactory(module, parkLibSecretConfigProvider);
  }

  public static AnalyticsSecretConfig provideAnalyticsSecretConfig(FinderModule instance,
      AppConfig parkLibSecretConfig) {
    // A null from bindConfigProvider raises a NullPointerException here instead of reaching the
    // classes that inject it.
    return Preconditions.checkNotNullFromProvides(instance.bindConfigProvider(parkLibSecretConfig));
  }
}
