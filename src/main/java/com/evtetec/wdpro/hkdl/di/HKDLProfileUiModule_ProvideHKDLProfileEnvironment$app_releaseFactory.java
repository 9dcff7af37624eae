/*
 * Turns the app's HKDLEnvironment into an HKDLProfileEnvironment by passing it to the module's
 * provideHKDLProfileEnvironment$app_release. The HKDLEnvironment Provider is stored at
 * construction and read only inside get(), once per call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideHKDLProfileEnvironment$app_releaseFactory implements Factory<HKDLProfileEnvironment> {
  private final HKDLProfileUiModule module;

  private final Provider<HKDLEnvironment> hkdlEnvironmentProvider;

  public HKDLProfileUiModule_ProvideHKDLProfileEnvironment$app_releaseFactory(
      HKDLProfileUiModule module, Provider<HKDLEnvironment> hkdlEnvironmentProvider) {
    this.module = module;
    this.hkdlEnvironmentProvider = hkdlEnvironmentProvider;
  }

  @Override
  public HKDLProfileEnvironment get() {
    return provideInstance(module, hkdlEnvironmentProvider);
  }

  public static HKDLProfileEnvironment provideInstance(HKDLProfileUiModule module,
      Provider<HKDLEnvironment> hkdlEnvironmentProvider) {
    // The environment is resolved before the module method is called, so a failure in the Provider
    // propagates from here and the module method is not reached.
    return proxyProvideHKDLProfileEnvironment$app_release(module, hkdlEnvironmentProvider.get());
  }

  public static HKDLProfileUiModule_ProvideHKDLProfileEnvironment$app_releaseFactory create(
      HKDLProfileUiModule module, Provider<HKDLEnvironment> hkdlEnvironmentProvider) {
    return new HKDLProfileUiModule_ProvideHKDLProfileEnvironment$app_releaseFactory(module, hkdlEnvironmentProvider);
  }

  /**
   * This static entry skips the Providers, and the module's result must be non-null or
   * checkNotNull throws a NullPointerException.
   */
  public static HKDLProfileEnvironment proxyProvideHKDLProfileEnvironment$app_release(
      HKDLProfileUiModule instance, HKDLEnvironment hkdlEnvironment) {
    return Preconditions.checkNotNull(instance.provideHKDLProfileEnvironment$app_release(hkdlEnvironment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
