/*
 * Supplies an HKDLAREnvironmentModel for injection. Each get() pulls an EnvironmentSelector from
 * its provider and passes it to the module's provideEnvironmentModel, and the static helper
 * rejects a null result. The constructor and create only store the module and provider, and
 * nothing is cached here, so every get() calls the module again.
 */
package com.evtetec.hkdlar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HKDLARSampleEnvironmentModule_ProvideEnvironmentModelFactory implements Factory<HKDLAREnvironmentModel> {
  private final HKDLARSampleEnvironmentModule module;

  // This provider is only called inside get(), never at construction.
  private final Provider<EnvironmentSelector<HKDLAREnvironmentModel>> appSettingsProvider;

  public HKDLARSampleEnvironmentModule_ProvideEnvironmentModelFactory(
      HKDLARSampleEnvironmentModule module,
      Provider<EnvironmentSelector<HKDLAREnvironmentModel>> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public HKDLAREnvironmentModel get() {
    // The selector is fetched fresh on each call, so the result follows whatever the provider
    // returns at that time.
    return provideEnvironmentModel(module, appSettingsProvider.get());
  }

  public static HKDLARSampleEnvironmentModule_ProvideEnvironmentModelFactory create(
      HKDLARSampleEnvironmentModule module,
      Provider<EnvironmentSelector<HKDLAREnvironmentModel>> appSettingsProvider) {
    return new HKDLARSampleEnvironmentModule_ProvideEnvironmentModelFactory(module, appSettingsProvider);
  }

  public static HKDLAREnvironmentModel provideEnvironmentModel(HKDLARSampleEnvironmentModule instance,
      EnvironmentSelector<HKDLAREnvironmentModel> appSettings) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing null on to a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentModel(appSettings));
  }
}
