/*
 * Provides a RemoteConfigEnvironment by passing an HKDLEnvironment to
 * HKDLSettingsModule.provideVendomaticEnvironment. get() delegates to provideInstance, which
 * fetches the environment from its provider and calls proxyProvideVendomaticEnvironment. That
 * method runs the module and checks the result for null. The value is typed as
 * RemoteConfigEnvironment even though the module method and this class use the Vendomatic name.
 * Each get() redoes both steps, because nothing is cached.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideVendomaticEnvironmentFactory implements Factory<RemoteConfigEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Consulted on request only, so creating the factory does not require an environment to be
   * available.
   */
  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideVendomaticEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public RemoteConfigEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static RemoteConfigEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // The provider is called once per invocation, and its result goes straight to the module.
    return proxyProvideVendomaticEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideVendomaticEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideVendomaticEnvironmentFactory(module, environmentProvider);
  }

  public static RemoteConfigEnvironment proxyProvideVendomaticEnvironment(
      HKDLSettingsModule instance, HKDLEnvironment environment) {
    // A null returned by provideVendomaticEnvironment causes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideVendomaticEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
