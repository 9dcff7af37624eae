/*
 * Produces the asset cache for CMS documents by handing a default asset-document mapper to the
 * module's provideMAAssetCache method. The mapper comes through a provider of the same type that
 * the asset-document mapper factory returns. The resulting cache type is the one the
 * text-with-icon mapper factory takes.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.assets.adapter.MADefaultAssetDocumentToAssetTypeMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache;

import javax.inject.Provider;

public final class DasDynamicDataConfigurationModule_ProvideMAAssetCacheFactory implements Factory<MAAssetCache<DasCMSDocument>> {
  private final DasDynamicDataConfigurationModule module;

  private final Provider<MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument>> assetTypeMapperProvider;

  public DasDynamicDataConfigurationModule_ProvideMAAssetCacheFactory(
      DasDynamicDataConfigurationModule module,
      Provider<MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument>> assetTypeMapperProvider) {
    this.module = module;
    this.assetTypeMapperProvider = assetTypeMapperProvider;
  }

  @Override
  public MAAssetCache<DasCMSDocument> get() {
    // The mapper is fetched when get is called, not when the factory is built.
    return provideMAAssetCache(module, assetTypeMapperProvider.get());
  }

  public static DasDynamicDataConfigurationModule_ProvideMAAssetCacheFactory create(
      DasDynamicDataConfigurationModule module,
      Provider<MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument>> assetTypeMapperProvider) {
    return new DasDynamicDataConfigurationModule_ProvideMAAssetCacheFactory(module, assetTypeMapperProvider);
  }

  public static MAAssetCache<DasCMSDocument> provideMAAssetCache(
      DasDynamicDataConfigurationModule instance,
      MADefaultAssetDocumentToAssetTypeMapper<DasCMSDocument> assetTypeMapper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no cache.
    return Preconditions.checkNotNullFromProvides(instance.provideMAAssetCache(assetTypeMapper));
  }
}
