/*
 * One of the sample module's factories that each pass the same model type to a different method of
 * HKDLCoreSampleEnvironmentModule. This one asks for CommonsEnvironment and rejects a null result
 * with NullPointerException.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.CommonsEnvironment;

import javax.inject.Provider;

/**
 * Supplies CommonsEnvironment from the environment model, which itself implements
 * CommonsEnvironment. The model is resolved again on every get().
 */
public final class HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory implements Factory<CommonsEnvironment> {
  private final HKDLCoreSampleEnvironmentModule module;

  /**
   * The only injected dependency. The module itself is held directly, not through a provider.
   */
  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Reads the provider first and then calls the static method, so a failure inside the provider
   * surfaces before the module is invoked.
   */
  @Override
  public CommonsEnvironment get() {
    return provideCommonsEnvironment(module, environmentProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideCommonsEnvironmentFactory(module, environmentProvider);
  }

  public static CommonsEnvironment provideCommonsEnvironment(HKDLCoreSampleEnvironmentModule instance,
      HKDLCoreEnvironmentModel environmentModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonsEnvironment(environmentModel));
  }
}
