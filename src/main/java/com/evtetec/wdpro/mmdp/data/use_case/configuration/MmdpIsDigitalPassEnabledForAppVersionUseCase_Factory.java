/*
 * Builds MmdpIsDigitalPassEnabledForAppVersionUseCase objects from two injected Providers, one for
 * an AppVersionChecker and one for the configuration provider. The static create method wraps the
 * two Providers in a factory. Each get call then asks both Providers for a value and hands the
 * values to newInstance, which runs the use case constructor, so every get returns a new use case
 * object.
 */
package com.evtetec.wdpro.mmdp.data.use_case.configuration;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;

import javax.inject.Provider;

import app.glue.AppVersionChecker;

public final class MmdpIsDigitalPassEnabledForAppVersionUseCase_Factory implements Factory<MmdpIsDigitalPassEnabledForAppVersionUseCase> {
  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<MmdpConfigurationProvider> configurationProvider;

  public MmdpIsDigitalPassEnabledForAppVersionUseCase_Factory(
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<MmdpConfigurationProvider> configurationProvider) {
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Reads the version checker before the configuration provider, which is the parameter order that
   * newInstance and the constructor expect.
   */
  @Override
  public MmdpIsDigitalPassEnabledForAppVersionUseCase get() {
    return newInstance(appVersionUtilsProvider.get(), configurationProvider.get());
  }

  public static MmdpIsDigitalPassEnabledForAppVersionUseCase_Factory create(
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<MmdpConfigurationProvider> configurationProvider) {
    return new MmdpIsDigitalPassEnabledForAppVersionUseCase_Factory(appVersionUtilsProvider, configurationProvider);
  }

  public static MmdpIsDigitalPassEnabledForAppVersionUseCase newInstance(
      AppVersionChecker appVersionUtils, MmdpConfigurationProvider configurationProvider) {
    return new MmdpIsDigitalPassEnabledForAppVersionUseCase(appVersionUtils, configurationProvider);
  }
}
