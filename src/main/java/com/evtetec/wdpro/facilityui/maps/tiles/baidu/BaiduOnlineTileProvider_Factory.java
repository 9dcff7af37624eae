/*
 * Supplies BaiduOnlineTileProvider instances to Dagger in two steps: constructor injection with
 * the map configuration, then field or method injection through the members injector. Both
 * collaborators are stored at construction and used only in get(), so each call makes a fresh,
 * fully injected instance.
 */
package com.evtetec.wdpro.facilityui.maps.tiles.baidu;

import com.evtetec.wdpro.facilityui.maps.MapConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaiduOnlineTileProvider_Factory implements Factory<BaiduOnlineTileProvider> {
  private final MembersInjector<BaiduOnlineTileProvider> baiduOnlineTileProviderMembersInjector;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  public BaiduOnlineTileProvider_Factory(
      MembersInjector<BaiduOnlineTileProvider> baiduOnlineTileProviderMembersInjector,
      Provider<MapConfiguration> mapConfigurationProvider) {  
    assert baiduOnlineTileProviderMembersInjector != null;
    this.baiduOnlineTileProviderMembersInjector = baiduOnlineTileProviderMembersInjector;
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
  }

  @Override
  public BaiduOnlineTileProvider get() {  
    // Members are injected only after the constructor returns, so injected fields are not yet set
    // while BaiduOnlineTileProvider's constructor runs.
    BaiduOnlineTileProvider instance = new BaiduOnlineTileProvider(mapConfigurationProvider.get());
    baiduOnlineTileProviderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BaiduOnlineTileProvider> create(
      MembersInjector<BaiduOnlineTileProvider> baiduOnlineTileProviderMembersInjector,
      Provider<MapConfiguration> mapConfigurationProvider) {  
    return new BaiduOnlineTileProvider_Factory(baiduOnlineTileProviderMembersInjector, mapConfigurationProvider);
  }
}
