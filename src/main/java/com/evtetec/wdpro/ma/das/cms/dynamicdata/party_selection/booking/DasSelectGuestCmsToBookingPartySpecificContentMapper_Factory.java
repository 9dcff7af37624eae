/*
 * Creates DasSelectGuestCmsToBookingPartySpecificContentMapper objects for Dagger. Each mapper
 * receives an MAAssetCache of DasCMSDocument obtained from the stored provider. That is the same
 * dependency shape as the jam mapper factory.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache;

import javax.inject.Provider;

public final class DasSelectGuestCmsToBookingPartySpecificContentMapper_Factory implements Factory<DasSelectGuestCmsToBookingPartySpecificContentMapper> {
  private final Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider;

  @Override
  public DasSelectGuestCmsToBookingPartySpecificContentMapper get() {
    // The asset cache is requested anew for each mapper, and every call returns a distinct mapper
    // object.
    return newInstance(assetCacheProvider.get());
  }

  public DasSelectGuestCmsToBookingPartySpecificContentMapper_Factory(
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    this.assetCacheProvider = assetCacheProvider;
  }

  public static DasSelectGuestCmsToBookingPartySpecificContentMapper_Factory create(
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    return new DasSelectGuestCmsToBookingPartySpecificContentMapper_Factory(assetCacheProvider);
  }

  /**
   * Builds the mapper straight from a cache the caller already holds, without going through the
   * provider.
   */
  public static DasSelectGuestCmsToBookingPartySpecificContentMapper newInstance(
      MAAssetCache<DasCMSDocument> assetCache) {
    return new DasSelectGuestCmsToBookingPartySpecificContentMapper(assetCache);
  }
}
