/*
 * Supplies an AREnvironment to a Dagger graph by resolving an HKDLEnvironment and passing it to
 * HKDLSettingsModule.provideAREnvironment. get() routes through provideInstance to
 * proxyProvideAREnvironment, which rejects a null result. That module method returns its argument,
 * so the AREnvironment given out is the very HKDLEnvironment object from the provider.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideAREnvironmentFactory implements Factory<AREnvironment> {
  private final HKDLSettingsModule module;

  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideAREnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AREnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static AREnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // The environment is fetched from its provider on every call; this factory stores no result.
    return proxyProvideAREnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideAREnvironmentFactory create(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideAREnvironmentFactory(module, environmentProvider);
  }

  public static AREnvironment proxyProvideAREnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // checkNotNull throws a NullPointerException with this message if the module gives back null,
    // which happens only if the provider supplied null.
    return Preconditions.checkNotNull(instance.provideAREnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
