/*
 * Wraps an HKDLCoreEnvironmentModel as an HKDLCoreEnvironmentProvider through the module's
 * provideHKDLCoreEnvironment. The retrofit, network and common-resource manager factories take
 * that interface as their env dependency.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;

import javax.inject.Provider;

public final class HKDLCoreSampleEnvironmentModule_ProvideHKDLCoreEnvironmentFactory implements Factory<HKDLCoreEnvironmentProvider> {
  private final HKDLCoreSampleEnvironmentModule module;

  /**
   * Resolved only in get(), so two get() calls ask this provider for the model twice.
   */
  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideHKDLCoreEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HKDLCoreEnvironmentProvider get() {
    return provideHKDLCoreEnvironment(module, environmentProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideHKDLCoreEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideHKDLCoreEnvironmentFactory(module, environmentProvider);
  }

  /**
   * As on the get() path, a null from provideHKDLCoreEnvironment ends in NullPointerException.
   */
  public static HKDLCoreEnvironmentProvider provideHKDLCoreEnvironment(HKDLCoreSampleEnvironmentModule instance,
      HKDLCoreEnvironmentModel environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideHKDLCoreEnvironment(environment));
  }
}
