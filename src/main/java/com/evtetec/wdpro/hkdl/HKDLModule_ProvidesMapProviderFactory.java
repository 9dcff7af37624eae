/*
 * Exposes a concrete map provider as the general MapProvider type. Each get resolves the injected
 * concrete provider and hands it to the module's map provider method, returning the result after a
 * null check. It mirrors the tile provider factory in this package.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvidesMapProviderFactory implements Factory<MapProvider> {
  private final HKDLModule module;

  /**
   * The concrete map provider the module receives; it is resolved only when get runs.
   */
  private final Provider<BaiduMapProvider> baiduMapProvider;

  public HKDLModule_ProvidesMapProviderFactory(HKDLModule module,
      Provider<BaiduMapProvider> baiduMapProvider) {
    assert module != null;
    this.module = module;
    assert baiduMapProvider != null;
    this.baiduMapProvider = baiduMapProvider;
  }

  @Override
  public MapProvider get() {
    MapProvider provided = module.providesMapProvider(baiduMapProvider.get());
    // Only the module's return value is checked for null here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MapProvider> create(HKDLModule module,
      Provider<BaiduMapProvider> baiduMapProvider) {
    return new HKDLModule_ProvidesMapProviderFactory(module, baiduMapProvider);
  }
}
