/*
 * Supplies DasCmsTextWithIconMapper instances built around an asset cache for CMS documents. The
 * cache provider is stored at construction and queried once per get call, and newInstance lets
 * callers pass a cache directly.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.mapper;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache;

import javax.inject.Provider;

public final class DasCmsTextWithIconMapper_Factory implements Factory<DasCmsTextWithIconMapper> {
  private final Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider;

  public DasCmsTextWithIconMapper_Factory(Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    this.assetCacheProvider = assetCacheProvider;
  }

  @Override
  public DasCmsTextWithIconMapper get() {
    // Each call yields a new mapper. Whether the cache inside it is shared depends on the
    // provider's scope.
    return newInstance(assetCacheProvider.get());
  }

  public static DasCmsTextWithIconMapper_Factory create(
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    return new DasCmsTextWithIconMapper_Factory(assetCacheProvider);
  }

  public static DasCmsTextWithIconMapper newInstance(MAAssetCache<DasCMSDocument> assetCache) {
    return new DasCmsTextWithIconMapper(assetCache);
  }
}
