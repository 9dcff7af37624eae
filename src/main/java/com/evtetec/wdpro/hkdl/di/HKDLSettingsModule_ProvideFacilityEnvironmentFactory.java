/*
 * Supplies a FacilityEnvironment derived from an HKDLEnvironment. get() goes through
 * provideInstance, which pulls the environment from its provider, and then through
 * proxyProvideFacilityEnvironment, which calls the module and checks the result for null. No
 * instance is cached in this class. Any reuse of instances depends on what the environment
 * provider and the module return.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideFacilityEnvironmentFactory implements Factory<FacilityEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Not called in the constructor; it is resolved on each get() or provideInstance call.
   */
  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideFacilityEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FacilityEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static FacilityEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // A fresh provider lookup happens here every time, so two get() calls make two lookups.
    return proxyProvideFacilityEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideFacilityEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideFacilityEnvironmentFactory(module, environmentProvider);
  }

  public static FacilityEnvironment proxyProvideFacilityEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // A null from provideFacilityEnvironment becomes a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideFacilityEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
