/*
 * Turns an EnvironmentSelector, the type the settings factory yields, into an
 * HKDLCoreEnvironmentModel through the module's provideEnvironment. The core-environment and
 * facility-environment factories take that model as input.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import javax.inject.Provider;

public final class HKDLCoreSampleEnvironmentModule_ProvideEnvironmentFactory implements Factory<HKDLCoreEnvironmentModel> {
  private final HKDLCoreSampleEnvironmentModule module;

  private final Provider<EnvironmentSelector<HKDLCoreEnvironmentModel>> appSettingsProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<EnvironmentSelector<HKDLCoreEnvironmentModel>> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Each call fetches the selector again and calls the module again. This class keeps no result,
   * so any reuse depends on how the provider is bound.
   */
  @Override
  public HKDLCoreEnvironmentModel get() {
    return provideEnvironment(module, appSettingsProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<EnvironmentSelector<HKDLCoreEnvironmentModel>> appSettingsProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideEnvironmentFactory(module, appSettingsProvider);
  }

  /**
   * A null from the module raises NullPointerException here, so it never reaches the model's
   * consumers.
   */
  public static HKDLCoreEnvironmentModel provideEnvironment(HKDLCoreSampleEnvironmentModule instance,
      EnvironmentSelector<HKDLCoreEnvironmentModel> appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironment(appSettings));
  }
}
