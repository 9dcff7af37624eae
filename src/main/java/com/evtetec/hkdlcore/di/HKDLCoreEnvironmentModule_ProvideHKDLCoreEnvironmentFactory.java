/*
 * Supplies HKDLCoreEnvironmentProvider by handing the environment model from environmentProvider
 * to the module's provideHKDLCoreEnvironment. Since HKDLCoreEnvironmentModel itself implements
 * HKDLCoreEnvironmentProvider, the module receives an object of the very type it must return.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;

import dagger.internal.Provider;

public final class HKDLCoreEnvironmentModule_ProvideHKDLCoreEnvironmentFactory implements Factory<HKDLCoreEnvironmentProvider> {
  private final HKDLCoreEnvironmentModule module;

  /**
   * Resolved on every get(). Whether that yields one shared model depends on the binding behind
   * this provider.
   */
  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreEnvironmentModule_ProvideHKDLCoreEnvironmentFactory(HKDLCoreEnvironmentModule module, Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HKDLCoreEnvironmentProvider get() {
    return provideHKDLCoreEnvironment(module, environmentProvider.get());
  }

  public static HKDLCoreEnvironmentModule_ProvideHKDLCoreEnvironmentFactory create(HKDLCoreEnvironmentModule module, Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreEnvironmentModule_ProvideHKDLCoreEnvironmentFactory(module, environmentProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a null provider never reaches
   * injected classes.
   */
  public static HKDLCoreEnvironmentProvider provideHKDLCoreEnvironment(HKDLCoreEnvironmentModule instance, HKDLCoreEnvironmentModel environmentModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideHKDLCoreEnvironment(environmentModel));
  }
}
