/*
 * Yields a ProfileEnvironment by calling HKDLSettingsModule.provideProfileEnvironment with an
 * HKDLEnvironment. get() forwards to provideInstance, which resolves the environment and calls
 * proxyProvideProfileEnvironment. That method performs the module call and the null check. With no
 * cached field, repeated get() calls repeat both the provider lookup and the module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideProfileEnvironmentFactory implements Factory<ProfileEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Consulted only when get() or provideInstance runs.
   */
  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideProfileEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ProfileEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static ProfileEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // One lookup per call. Whether the same HKDLEnvironment instance comes back each time is up to
    // the provider.
    return proxyProvideProfileEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideProfileEnvironmentFactory create(
      HKDLSettingsModule module, Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideProfileEnvironmentFactory(module, environmentProvider);
  }

  public static ProfileEnvironment proxyProvideProfileEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // A null from the module is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
