/*
 * Supplies a ParkAppConfiguration straight from HKDLModule.provideParkAppConfiguration, with no
 * dependencies. get() delegates to provideInstance and then to proxyProvideParkAppConfiguration,
 * and the static methods let code that holds only a module get the value without creating a
 * factory. Nothing is cached.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.ParkAppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideParkAppConfigurationFactory
    implements Factory<ParkAppConfiguration> {
  private final HKDLModule module;

  public HKDLModule_ProvideParkAppConfigurationFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public ParkAppConfiguration get() {
    return provideInstance(module);
  }

  public static ParkAppConfiguration provideInstance(HKDLModule module) {
    return proxyProvideParkAppConfiguration(module);
  }

  public static HKDLModule_ProvideParkAppConfigurationFactory create(HKDLModule module) {
    return new HKDLModule_ProvideParkAppConfigurationFactory(module);
  }

  public static ParkAppConfiguration proxyProvideParkAppConfiguration(HKDLModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideParkAppConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
