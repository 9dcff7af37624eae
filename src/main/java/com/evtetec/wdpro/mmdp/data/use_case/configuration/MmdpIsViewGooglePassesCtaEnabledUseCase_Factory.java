/*
 * Produces MmdpIsViewGooglePassesCtaEnabledUseCase objects with a single dependency, the
 * configuration provider, which is fetched from its injected Provider when get is called rather
 * than when the factory is created.
 */
package com.evtetec.wdpro.mmdp.data.use_case.configuration;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;

import javax.inject.Provider;

public final class MmdpIsViewGooglePassesCtaEnabledUseCase_Factory implements Factory<MmdpIsViewGooglePassesCtaEnabledUseCase> {
  private final Provider<MmdpConfigurationProvider> configurationProvider;

  public MmdpIsViewGooglePassesCtaEnabledUseCase_Factory(
      Provider<MmdpConfigurationProvider> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public MmdpIsViewGooglePassesCtaEnabledUseCase get() {
    return newInstance(configurationProvider.get());
  }

  public static MmdpIsViewGooglePassesCtaEnabledUseCase_Factory create(
      Provider<MmdpConfigurationProvider> configurationProvider) {
    return new MmdpIsViewGooglePassesCtaEnabledUseCase_Factory(configurationProvider);
  }

  /**
   * Lets a caller that already holds a configuration provider build the use case directly, without
   * the Provider lookup that get performs.
   */
  public static MmdpIsViewGooglePassesCtaEnabledUseCase newInstance(
      MmdpConfigurationProvider configurationProvider) {
    return new MmdpIsViewGooglePassesCtaEnabledUseCase(configurationProvider);
  }
}
