/*
 * Builds DasReviewCmsToScreenContentMapper objects for Dagger from providers of a CrashHelper, a
 * DasCmsTextWithIcon-to-DasTextWithIcon mapper and an asset cache typed to DasCMSDocument. The
 * constructor keeps the providers. get() resolves all three on each call and passes them to
 * newInstance(), so every call creates a fresh mapper.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCmsTextWithIcon;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasTextWithIcon;
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasReviewCmsToScreenContentMapper_Factory implements Factory<DasReviewCmsToScreenContentMapper> {
  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<ModelMapper<DasCmsTextWithIcon, DasTextWithIcon>> assetTypeMapperProvider;

  /**
   * The asset cache is resolved lazily along with the other dependencies; the factory does not
   * touch it until get() is called.
   */
  private final Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider;

  public DasReviewCmsToScreenContentMapper_Factory(Provider<CrashHelper> crashHelperProvider,
      Provider<ModelMapper<DasCmsTextWithIcon, DasTextWithIcon>> assetTypeMapperProvider,
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.assetTypeMapperProvider = assetTypeMapperProvider;
    this.assetCacheProvider = assetCacheProvider;
  }

  @Override
  public DasReviewCmsToScreenContentMapper get() {
    // The dependencies are resolved in the order crashHelper, assetTypeMapper, assetCache, which
    // matches the constructor's parameter order.
    return newInstance(crashHelperProvider.get(), assetTypeMapperProvider.get(), assetCacheProvider.get());
  }

  public static DasReviewCmsToScreenContentMapper_Factory create(
      Provider<CrashHelper> crashHelperProvider,
      Provider<ModelMapper<DasCmsTextWithIcon, DasTextWithIcon>> assetTypeMapperProvider,
      Provider<MAAssetCache<DasCMSDocument>> assetCacheProvider) {
    return new DasReviewCmsToScreenContentMapper_Factory(crashHelperProvider, assetTypeMapperProvider, assetCacheProvider);
  }

  /**
   * Lets callers that hold plain instances build the mapper directly, without going through the
   * providers.
   */
  public static DasReviewCmsToScreenContentMapper newInstance(CrashHelper crashHelper,
      ModelMapper<DasCmsTextWithIcon, DasTextWithIcon> assetTypeMapper,
      MAAssetCache<DasCMSDocument> assetCache) {
    return new DasReviewCmsToScreenContentMapper(crashHelper, assetTypeMapper, assetCache);
  }
}
