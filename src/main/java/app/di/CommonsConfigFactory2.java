/*
 * Produces the CommonsConfig from a MapConfiguration through AppModule.provideCommonsSettings.
 * get() reads the configuration from its provider each time and hands it to the static method,
 * which null-checks what the module returns.
 */
package app.di;

import app.config3.MapConfiguration;
import com.evtetec.wdpro.commons.CommonsConfig;

import javax.inject.Provider;

public final class CommonsConfigFactory2 implements dagger.internal.Factory<CommonsConfig> {
  private final AppModule module;

  private final Provider<MapConfiguration> configProvider;

  public CommonsConfigFactory2(AppModule module, Provider<MapConfiguration> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CommonsConfig get() {
    return provideCommonsSettings(module, configProvider.get());
  }

  public static CommonsConfigFactory2 create(AppModule module,
      Provider<MapConfiguration> configProvider) {
    return new CommonsConfigFactory2(module, configProvider);
  }

  /**
   * The static form lets a caller that already holds a MapConfiguration skip the provider.
   */
  public static CommonsConfig provideCommonsSettings(AppModule module, MapConfiguration config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommonsSettings(config));
  }
}
