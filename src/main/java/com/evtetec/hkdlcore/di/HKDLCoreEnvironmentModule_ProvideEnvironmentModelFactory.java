/*
 * Supplies HKDLCoreEnvironmentModel to the Dagger graph. get() resolves the EnvironmentSelector
 * from appSettingsProvider, passes it to the module's provideEnvironmentModel, and throws if that
 * returns null. Nothing here caches, so each get() asks the module again.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import dagger.internal.Provider;

public final class HKDLCoreEnvironmentModule_ProvideEnvironmentModelFactory implements Factory<HKDLCoreEnvironmentModel> {
  private final HKDLCoreEnvironmentModule module;

  /**
   * Resolved inside get() and not in the constructor, so the selector is only requested when a
   * model is needed.
   */
  private final Provider<EnvironmentSelector<HKDLCoreEnvironmentModel>> appSettingsProvider;

  public HKDLCoreEnvironmentModule_ProvideEnvironmentModelFactory(HKDLCoreEnvironmentModule module, Provider<EnvironmentSelector<HKDLCoreEnvironmentModel>> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public HKDLCoreEnvironmentModel get() {
    return provideEnvironmentModel(module, appSettingsProvider.get());
  }

  public static HKDLCoreEnvironmentModule_ProvideEnvironmentModelFactory create(HKDLCoreEnvironmentModule module, Provider<EnvironmentSelector<HKDLCoreEnvironmentModel>> appSettingsProvider) {
    return new HKDLCoreEnvironmentModule_ProvideEnvironmentModelFactory(module, appSettingsProvider);
  }

  /**
   * Static, so callers holding a module and a selector can use it without a factory instance.
   * checkNotNullFromProvides throws NullPointerException on a null result.
   */
  public static HKDLCoreEnvironmentModel provideEnvironmentModel(HKDLCoreEnvironmentModule instance, EnvironmentSelector<HKDLCoreEnvironmentModel> appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentModel(appSettings));
  }
}
