package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.DiningDetailConfig;

import javax.inject.Provider;

/**
 * Supplies DiningDetailConfig from the environment model, which itself implements
 * DiningDetailConfig. The model is resolved again on every get().
 */
public final class HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory implements Factory<DiningDetailConfig> {
  private final HKDLCoreSampleEnvironmentModule module;

  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public DiningDetailConfig get() {
    return provideCommonsEnvironment(module, environmentProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory(module, environmentProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of passing null on.
   */
  public static DiningDetailConfig provideCommonsEnvironment(HKDLCoreSampleEnvironmentModule instance,
      HKDLCoreEnvironmentModel environmentModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonsEnvironment(environmentModel));
  }
}
