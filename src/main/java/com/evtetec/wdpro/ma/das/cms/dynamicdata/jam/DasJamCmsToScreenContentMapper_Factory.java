/*
 * Creates DasJamCmsToScreenContentMapper objects for Dagger. Each mapper is wired to an
 * MAAssetCache of DasCMSDocument, which is taken from the stored provider only when get() is
 * called.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.jam;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache;

import javax.inject.Provider;

public final class DasJamCmsToScreenContentMapper_Factory implements Factory<DasJamCmsToScreenContentMapper> {
  private final Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider;

  @Override
  public DasJamCmsToScreenContentMapper get() {
    // The cache is fetched on every call, so two mappers share one cache only if the provider
    // returns the same object.
    return newInstance(assetCacheProvider.get());
  }

  public DasJamCmsToScreenContentMapper_Factory(Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    this.assetCacheProvider = assetCacheProvider;
  }

  public static DasJamCmsToScreenContentMapper_Factory create(
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    return new DasJamCmsToScreenContentMapper_Factory(assetCacheProvider);
  }

  public static DasJamCmsToScreenContentMapper newInstance(MAAssetCache<DasCMSDocument> assetCache) {
    return new DasJamCmsToScreenContentMapper(assetCache);
  }
}
