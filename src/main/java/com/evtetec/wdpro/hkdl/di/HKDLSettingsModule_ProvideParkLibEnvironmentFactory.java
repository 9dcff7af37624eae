/*
 * Turns an HKDLEnvironment into a ParkLibEnvironment through
 * HKDLSettingsModule.provideParkLibEnvironment. get() delegates to provideInstance, which obtains
 * the environment from its provider. provideInstance then passes it to
 * proxyProvideParkLibEnvironment, where the module is called and a null return is rejected. Every
 * get() call resolves the provider and calls the module afresh, because this class stores no
 * result.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.park.settings.ParkLibEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideParkLibEnvironmentFactory implements Factory<ParkLibEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Consulted only when a value is requested, so constructing the factory does not build any
   * environment.
   */
  private final Provider<HKDLEnvironment> hkdlEnvironmentProvider;

  public HKDLSettingsModule_ProvideParkLibEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> hkdlEnvironmentProvider) {
    this.module = module;
    this.hkdlEnvironmentProvider = hkdlEnvironmentProvider;
  }

  @Override
  public ParkLibEnvironment get() {
    return provideInstance(module, hkdlEnvironmentProvider);
  }

  public static ParkLibEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> hkdlEnvironmentProvider) {
    // Exactly one provider lookup happens per call, and it happens before the module runs.
    return proxyProvideParkLibEnvironment(module, hkdlEnvironmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideParkLibEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> hkdlEnvironmentProvider) {
    return new HKDLSettingsModule_ProvideParkLibEnvironmentFactory(module, hkdlEnvironmentProvider);
  }

  public static ParkLibEnvironment proxyProvideParkLibEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment hkdlEnvironment) {
    // If provideParkLibEnvironment returns null, a NullPointerException with this message is
    // thrown instead of returning null.
    return Preconditions.checkNotNull(instance.provideParkLibEnvironment(hkdlEnvironment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
