/*
 * Supplies MmdpIsEnrollmentStatusApiEnabledUseCase objects that depend only on the configuration
 * provider; create stores its Provider, and each get pulls a configuration provider from it and
 * passes that through newInstance to the constructor.
 */
package com.evtetec.wdpro.mmdp.data.use_case.configuration;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;

import javax.inject.Provider;

public final class MmdpIsEnrollmentStatusApiEnabledUseCase_Factory implements Factory<MmdpIsEnrollmentStatusApiEnabledUseCase> {
  private final Provider<MmdpConfigurationProvider> configurationProvider;

  public MmdpIsEnrollmentStatusApiEnabledUseCase_Factory(
      Provider<MmdpConfigurationProvider> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  /**
   * Builds a new use case on every call instead of caching one; whether the configuration object
   * is shared across calls depends on what the injected Provider returns.
   */
  @Override
  public MmdpIsEnrollmentStatusApiEnabledUseCase get() {
    return newInstance(configurationProvider.get());
  }

  public static MmdpIsEnrollmentStatusApiEnabledUseCase_Factory create(
      Provider<MmdpConfigurationProvider> configurationProvider) {
    return new MmdpIsEnrollmentStatusApiEnabledUseCase_Factory(configurationProvider);
  }

  public static MmdpIsEnrollmentStatusApiEnabledUseCase newInstance(
      MmdpConfigurationProvider configurationProvider) {
    return new MmdpIsEnrollmentStatusApiEnabledUseCase(configurationProvider);
  }
}
