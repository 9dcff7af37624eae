/*
 * Derives the MapConfiguration from the HKDLConfig by calling the module's providesMapConstants
 * with the resolved config. Nothing is cached here, so each get() resolves the config and asks the
 * module again. A null MapConfiguration is turned into a NullPointerException.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesMapConstantsFactory implements Factory<MapConfiguration> {
  private final HKDLModule module;

  private final Provider<HKDLConfig> configProvider;

  public HKDLModule_ProvidesMapConstantsFactory(HKDLModule module,
      Provider<HKDLConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public MapConfiguration get() {
    return provideInstance(module, configProvider);
  }

  public static MapConfiguration provideInstance(HKDLModule module,
      Provider<HKDLConfig> configProvider) {
    // If configProvider.get() throws, the module method is never called.
    return proxyProvidesMapConstants(module, configProvider.get());
  }

  public static HKDLModule_ProvidesMapConstantsFactory create(HKDLModule module,
      Provider<HKDLConfig> configProvider) {
    return new HKDLModule_ProvidesMapConstantsFactory(module, configProvider);
  }

  public static MapConfiguration proxyProvidesMapConstants(HKDLModule instance,
      HKDLConfig hKDLConfig) {
    return Preconditions.checkNotNull(instance.providesMapConstants(hKDLConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
