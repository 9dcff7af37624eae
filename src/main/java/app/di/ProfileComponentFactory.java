/*
 * Supplies AnalyticsEnvironment, which AppModule.provideAppInfoProvider builds from three inputs:
 * an AppInstanceId, an HKDLProfileConfiguration and an AppConfig. get() draws one value from each
 * provider in that order and forwards them through the static provideAppInfoProvider.
 * AppInstanceId and AppConfig are also the types produced by AppInstanceIdFactory and
 * CommonsConfigFactory in this package.
 */
package app.di;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;

import javax.inject.Provider;

import analytics.AppInstanceId;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.commons.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileComponentFactory implements Factory<AnalyticsEnvironment> {
  private final AppModule module;

  private final Provider<AppInstanceId> appInstanceIdProvider;

  private final Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider;

  private final Provider<AppConfig> parkAppConfigurationProvider;

  public ProfileComponentFactory(
      AppModule module,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider,
      Provider<AppConfig> parkAppConfigurationProvider) {
    this.module = module;
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.hKDLProfileConfigurationProvider = hKDLProfileConfigurationProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  @Override
  public AnalyticsEnvironment get() {
    // Arguments are evaluated left to right, so a failure in the AppInstanceId provider stops the
    // call before the configuration providers are touched.
    return provideAppInfoProvider(
        module,
        appInstanceIdProvider.get(),
        hKDLProfileConfigurationProvider.get(),
        parkAppConfigurationProvider.get());
  }

  public static ProfileComponentFactory create(
      AppModule module,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider,
      Provider<AppConfig> parkAppConfigurationProvider) {
    return new ProfileComponentFactory(
        module,
        appInstanceIdProvider,
        hKDLProfileConfigurationProvider,
        parkAppConfigurationProvider);
  }

  public static AnalyticsEnvironment provideAppInfoProvider(
      AppModule module,
      AppInstanceId appInstanceId,
      HKDLProfileConfiguration configuration,
      AppConfig parkAppConfiguration) {
    // A null AnalyticsEnvironment from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAppInfoProvider(appInstanceId, configuration, parkAppConfiguration));
  }
}
