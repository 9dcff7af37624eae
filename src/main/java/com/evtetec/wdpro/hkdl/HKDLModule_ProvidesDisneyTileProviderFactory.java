/*
 * Exposes a concrete online tile provider as the general tile provider type. Each get resolves the
 * injected online provider and passes it to the module's matching provides method, then rejects a
 * null return. Map code that asks for the general type gets whatever the module hands back.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facilityui.maps.tiles.DisneyTileProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvidesDisneyTileProviderFactory implements Factory<DisneyTileProvider> {
  private final HKDLModule module;

  /**
   * Supplies the concrete online tile provider that the module receives as its only input.
   */
  private final Provider<BaiduOnlineTileProvider> baiduOnlineTileProvider;

  public HKDLModule_ProvidesDisneyTileProviderFactory(HKDLModule module,
      Provider<BaiduOnlineTileProvider> baiduOnlineTileProvider) {
    assert module != null;
    this.module = module;
    assert baiduOnlineTileProvider != null;
    this.baiduOnlineTileProvider = baiduOnlineTileProvider;
  }

  @Override
  public DisneyTileProvider get() {
    DisneyTileProvider provided = module.providesDisneyTileProvider(baiduOnlineTileProvider.get());
    // The module's return is checked, not the injected provider; a null from the module fails
    // here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DisneyTileProvider> create(HKDLModule module,
      Provider<BaiduOnlineTileProvider> baiduOnlineTileProvider) {
    return new HKDLModule_ProvidesDisneyTileProviderFactory(module, baiduOnlineTileProvider);
  }
}
