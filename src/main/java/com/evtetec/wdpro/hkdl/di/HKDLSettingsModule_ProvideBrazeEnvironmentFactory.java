/*
 * Supplies a BrazeEnvironment to a Dagger graph. provideInstance takes an HKDLEnvironment from its
 * provider and passes it to proxyProvideBrazeEnvironment, which calls
 * HKDLSettingsModule.provideBrazeEnvironment and rejects null. The module returns its argument, so
 * the BrazeEnvironment returned is the same object the HKDLEnvironment provider produced.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment;
import com.evtetec.wdpro.park.braze.BrazeEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLSettingsModule_ProvideBrazeEnvironmentFactory implements Factory<BrazeEnvironment> {
  private final HKDLSettingsModule module;

  private final Provider<HKDLEnvironment> environmentProvider;

  public HKDLSettingsModule_ProvideBrazeEnvironmentFactory(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BrazeEnvironment get() {
    return provideInstance(module, environmentProvider);
  }

  public static BrazeEnvironment provideInstance(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    // The environment is resolved per call; nothing is kept by this factory between calls.
    return proxyProvideBrazeEnvironment(module, environmentProvider.get());
  }

  public static HKDLSettingsModule_ProvideBrazeEnvironmentFactory create(HKDLSettingsModule module,
      Provider<HKDLEnvironment> environmentProvider) {
    return new HKDLSettingsModule_ProvideBrazeEnvironmentFactory(module, environmentProvider);
  }

  public static BrazeEnvironment proxyProvideBrazeEnvironment(HKDLSettingsModule instance,
      HKDLEnvironment environment) {
    // checkNotNull throws a NullPointerException with this message when the module yields null,
    // which follows only from a null environment.
    return Preconditions.checkNotNull(instance.provideBrazeEnvironment(environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
