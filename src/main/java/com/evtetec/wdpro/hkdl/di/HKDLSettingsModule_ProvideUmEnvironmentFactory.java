/*
 * Builds an UmEnvironment from an HKDLEnvironment through HKDLSettingsModule.provideUmEnvironment.
 * get() calls provideInstance, which resolves the environment and forwards it to
 * proxyProvideUmEnvironment. That method invokes the module and rejects a null result. The class
 * stores no result, so each get() triggers a new provider lookup and a new module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideUmEnvironmentFactory implements Factory<UmEnvironment> {
  private final HKDLSettingsModule module;

  /**
   * Resolved lazily on each request rather than at construction.
   */
  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideUmEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public UmEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static UmEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // One lookup of HKDLEnvironment per call happens here, before the module is invoked.
    return proxyProvideUmEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideUmEnvironmentFactory create(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideUmEnvironmentFactory(module, environmentProvider);
  }

  public static UmEnvironment proxyProvideUmEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // Converts a null from provideUmEnvironment into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUmEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
