/*
 * Derives a FacilityConfig from the HKDLConfig by passing it to HKDLModule.provideFacilityConfig.
 * get() hands the stored provider to provideInstance, which resolves the HKDLConfig and calls the
 * static proxy that null-checks the module result. Every get() calls the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideFacilityConfigFactory implements Factory<FacilityConfig> {
  private final HKDLModule module;
  
  private final Provider<HKDLConfig> configProvider;

  public HKDLModule_ProvideFacilityConfigFactory(HKDLModule module, Provider<HKDLConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FacilityConfig get() {
    return provideInstance(module, configProvider);
  }

  public static FacilityConfig provideInstance(HKDLModule module, Provider<HKDLConfig> configProvider) {
    // The HKDLConfig is looked up on each call, so this factory does not keep a copy of it.
    return proxyProvideFacilityConfig(module, configProvider.get());
  }

  public static HKDLModule_ProvideFacilityConfigFactory create(HKDLModule module,
      Provider<HKDLConfig> configProvider) {
    return new HKDLModule_ProvideFacilityConfigFactory(module, configProvider);
  }

  public static FacilityConfig proxyProvideFacilityConfig(HKDLModule instance, HKDLConfig config) {
    // A null FacilityConfig from the module makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideFacilityConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
