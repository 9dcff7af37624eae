/*
 * Builds a BaiduMapProvider for Dagger by pulling each of its four dependencies from the providers
 * handed in at construction. The providers are stored once and are read only inside get(), so each
 * call yields a new BaiduMapProvider with whatever instances the providers return at that moment.
 * The create method is a static shortcut to the constructor. The asserts reject null providers
 * only when JVM assertions are enabled; otherwise a null provider surfaces as a
 * NullPointerException on the first get().
 */
package com.evtetec.wdpro.facilityui.maps.provider.baidu;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.tiles.DisneyTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaiduMapProvider_Factory implements Factory<BaiduMapProvider> {
  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<DisneyTileProvider> tileProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> contextProvider;

  public BaiduMapProvider_Factory(
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<DisneyTileProvider> tileProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> contextProvider) {  
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert tileProvider != null;
    this.tileProvider = tileProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaiduMapProvider get() {  
    // Argument order must match the BaiduMapProvider constructor: configuration, tile provider,
    // analytics helper, then context.
    return new BaiduMapProvider(
        mapConfigurationProvider.get(),
        tileProvider.get(),
        analyticsHelperProvider.get(),
        contextProvider.get()
        );
  }

  public static Factory<BaiduMapProvider> create(
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<DisneyTileProvider> tileProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> contextProvider) {  
    return new BaiduMapProvider_Factory(mapConfigurationProvider, tileProvider, analyticsHelperProvider, contextProvider);
  }
}
