/*
 * Supplies the HKDLAREnvironment interface for injection. get() asks its provider for an
 * HKDLAREnvironmentModel, which can itself come from the environment-model factory, and hands it
 * to the module's provideHKDLAREnvironment. The static helper rejects null, and nothing is cached,
 * so each get() repeats the whole chain.
 */
package com.evtetec.hkdlar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironment;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HKDLARSampleEnvironmentModule_ProvideHKDLAREnvironmentFactory implements Factory<HKDLAREnvironment> {
  private final HKDLARSampleEnvironmentModule module;

  // This provider is called once per get(), never in the constructor.
  private final Provider<HKDLAREnvironmentModel> environmentProvider;

  public HKDLARSampleEnvironmentModule_ProvideHKDLAREnvironmentFactory(
      HKDLARSampleEnvironmentModule module,
      Provider<HKDLAREnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HKDLAREnvironment get() {
    // The concrete model is passed to the module, which returns it as the HKDLAREnvironment
    // interface type.
    return provideHKDLAREnvironment(module, environmentProvider.get());
  }

  public static HKDLARSampleEnvironmentModule_ProvideHKDLAREnvironmentFactory create(
      HKDLARSampleEnvironmentModule module,
      Provider<HKDLAREnvironmentModel> environmentProvider) {
    return new HKDLARSampleEnvironmentModule_ProvideHKDLAREnvironmentFactory(module, environmentProvider);
  }

  public static HKDLAREnvironment provideHKDLAREnvironment(HKDLARSampleEnvironmentModule instance,
      HKDLAREnvironmentModel environment) {
    // The module's return value is null-checked, so a null environment fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHKDLAREnvironment(environment));
  }
}
