/*
 * Builds the RemoteConfigEnvironment from the environment wrapper. Each get resolves a wrapper and
 * passes it to HKDLModule.providesVendomaticEnvironment, then returns the result only when it is
 * non-null. It shares its input type with the commons, facility and profile environment factories.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvidesVendomaticEnvironmentFactory implements Factory<RemoteConfigEnvironment> {
  private final HKDLModule module;

  /**
   * Held as a Provider so the wrapper is obtained per get, not at construction.
   */
  private final Provider<HKDLEnvironmentWrapper> environmentWrapperProvider;

  public HKDLModule_ProvidesVendomaticEnvironmentFactory(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    assert module != null;
    this.module = module;
    assert environmentWrapperProvider != null;
    this.environmentWrapperProvider = environmentWrapperProvider;
  }

  @Override
  public RemoteConfigEnvironment get() {
    RemoteConfigEnvironment provided = module.providesVendomaticEnvironment(environmentWrapperProvider.get());
    // A null environment is reported here with the standard message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RemoteConfigEnvironment> create(HKDLModule module,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider) {
    return new HKDLModule_ProvidesVendomaticEnvironmentFactory(module, environmentWrapperProvider);
  }
}
