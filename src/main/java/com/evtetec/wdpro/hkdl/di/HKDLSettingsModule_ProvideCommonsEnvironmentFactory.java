/*
 * Supplies a CommonsEnvironment to a Dagger graph by resolving an HKDLEnvironment and passing it
 * to HKDLSettingsModule.provideCommonsEnvironment. get() follows provideInstance into
 * proxyProvideCommonsEnvironment, where the module result is null-checked. The module returns its
 * argument, so the CommonsEnvironment handed out is the provider's HKDLEnvironment object itself.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideCommonsEnvironmentFactory implements Factory<CommonsEnvironment> {
  private final HKDLSettingsModule module;

  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideCommonsEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CommonsEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static CommonsEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // The environment provider is queried on every call; this factory caches nothing.
    return proxyProvideCommonsEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideCommonsEnvironmentFactory create(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideCommonsEnvironmentFactory(module, environmentProvider);
  }

  public static CommonsEnvironment proxyProvideCommonsEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // A null module result, which arises only from a null environment, makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommonsEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
