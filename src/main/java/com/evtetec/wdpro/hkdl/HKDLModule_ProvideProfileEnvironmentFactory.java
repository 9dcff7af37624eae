/*
 * Builds the ProfileEnvironment from the environment wrapper. Each get resolves a wrapper from the
 * provider, passes it to HKDLModule.provideProfileEnvironment, and returns the result only if it
 * is non-null. The commons, facility and remote-config environment factories take the same wrapper
 * type in the same way.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideProfileEnvironmentFactory implements Factory<ProfileEnvironment> {
  private final HKDLModule module;

  /**
   * Resolved per call inside get, so the wrapper is not touched while the factory is built.
   */
  private final Provider<HKDLEnvironmentWrapper> environmentWrapperProvider;

  public HKDLModule_ProvideProfileEnvironmentFactory(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    assert module != null;
    this.module = module;
    assert environmentWrapperProvider != null;
    this.environmentWrapperProvider = environmentWrapperProvider;
  }

  @Override
  public ProfileEnvironment get() {
    ProfileEnvironment provided = module.provideProfileEnvironment(environmentWrapperProvider.get());
    // A null environment raises a NullPointerException here, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfileEnvironment> create(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    return new HKDLModule_ProvideProfileEnvironmentFactory(module, environmentWrapperProvider);
  }
}
