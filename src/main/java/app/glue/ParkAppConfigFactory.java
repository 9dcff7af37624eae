/*
 * Supplies AppVersionChecker objects for dependency injection: get() reads an AppConfig from the
 * stored provider and hands it to the static proxyProvidesParkAppConfig, which wraps it in a new
 * AppVersionChecker on every call.
 */
package app.glue;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;

public final class ParkAppConfigFactory implements Factory<AppVersionChecker> {
  private final Provider<AppConfig> parkAppConfigurationProvider;

  public ParkAppConfigFactory(Provider<AppConfig> parkAppConfigurationProvider) {
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public AppVersionChecker get() {
    // The provider is read on each call, so no AppConfig is cached here.
    return proxyProvidesParkAppConfig(parkAppConfigurationProvider.get());
  }

  public static ParkAppConfigFactory create(Provider<AppConfig> parkAppConfigurationProvider) {
    return new ParkAppConfigFactory(parkAppConfigurationProvider);
  }

  public static AppVersionChecker proxyProvidesParkAppConfig(AppConfig parkAppConfig) {
    return new AppVersionChecker(parkAppConfig);
  }
}
