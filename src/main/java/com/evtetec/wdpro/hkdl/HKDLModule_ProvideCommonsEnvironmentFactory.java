/*
 * Builds the CommonsEnvironment from the environment wrapper. Each get first asks the wrapper
 * provider for a wrapper, passes it to HKDLModule.provideCommonsEnvironment, and returns the
 * result after a null check. Whether the wrapper is new or shared on each call depends on the
 * provider handed to the constructor.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideCommonsEnvironmentFactory implements Factory<CommonsEnvironment> {
  private final HKDLModule module;

  /**
   * Resolved inside get, not in the constructor, so no wrapper is obtained until an environment is
   * actually requested.
   */
  private final Provider<HKDLEnvironmentWrapper> environmentWrapperProvider;

  public HKDLModule_ProvideCommonsEnvironmentFactory(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    assert module != null;
    this.module = module;
    assert environmentWrapperProvider != null;
    this.environmentWrapperProvider = environmentWrapperProvider;
  }

  @Override
  public CommonsEnvironment get() {
    CommonsEnvironment provided = module.provideCommonsEnvironment(environmentWrapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommonsEnvironment> create(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    return new HKDLModule_ProvideCommonsEnvironmentFactory(module, environmentWrapperProvider);
  }
}
