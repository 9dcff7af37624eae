/*
 * Builds the FacilityEnvironment from the environment wrapper. On each get the wrapper provider is
 * asked for a wrapper first, that wrapper goes to HKDLModule.provideFacilityEnvironment, and a
 * null result is rejected. It follows the same two-step path as the commons and profile
 * environment factories, from the same wrapper type.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideFacilityEnvironmentFactory implements Factory<FacilityEnvironment> {
  private final HKDLModule module;

  /**
   * Held as a Provider and resolved per get, so building this factory does not create a wrapper.
   */
  private final Provider<HKDLEnvironmentWrapper> environmentWrapperProvider;

  public HKDLModule_ProvideFacilityEnvironmentFactory(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    assert module != null;
    this.module = module;
    assert environmentWrapperProvider != null;
    this.environmentWrapperProvider = environmentWrapperProvider;
  }

  @Override
  public FacilityEnvironment get() {
    FacilityEnvironment provided = module.provideFacilityEnvironment(environmentWrapperProvider.get());
    // An exception from the wrapper provider or the module propagates before this check is
    // reached.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FacilityEnvironment> create(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    return new HKDLModule_ProvideFacilityEnvironmentFactory(module, environmentWrapperProvider);
  }
}
