/*
 * Dagger factory that builds DasCancelGuestCmsToCancelSpecificContentMapper from an asset cache of
 * DasCMSDocument. It keeps a Provider rather than a cache, so each get() asks the provider anew
 * and constructs a new mapper; whether the cache itself is shared depends on how the provider is
 * bound.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache;

import javax.inject.Provider;

public final class DasCancelGuestCmsToCancelSpecificContentMapper_Factory implements Factory<DasCancelGuestCmsToCancelSpecificContentMapper> {
  private final Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider;

  public DasCancelGuestCmsToCancelSpecificContentMapper_Factory(
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    this.assetCacheProvider = assetCacheProvider;
  }

  @Override
  public DasCancelGuestCmsToCancelSpecificContentMapper get() {
    return newInstance(assetCacheProvider.get());
  }

  public static DasCancelGuestCmsToCancelSpecificContentMapper_Factory create(
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    return new DasCancelGuestCmsToCancelSpecificContentMapper_Factory(assetCacheProvider);
  }

  /**
   * Static path that skips the provider and takes a ready cache instance directly.
   */
  public static DasCancelGuestCmsToCancelSpecificContentMapper newInstance(
      MAAssetCache<DasCMSDocument> assetCache) {
    return new DasCancelGuestCmsToCancelSpecificContentMapper(assetCache);
  }
}
