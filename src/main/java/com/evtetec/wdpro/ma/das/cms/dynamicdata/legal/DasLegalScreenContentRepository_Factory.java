/*
 * Produces DasLegalScreenContentRepository objects for Dagger from two providers: a dynamic-data
 * store of DasCMSDocument, and a mapper from RawLegalDetailsContent to
 * MALegalDetailsScreenContent. Unlike the sibling repository factories, it passes no CrashHelper.
 * The providers are resolved inside get(), and their results are forwarded through newInstance to
 * the constructor.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.legal;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.RawLegalDetailsContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent;

import javax.inject.Provider;

public final class DasLegalScreenContentRepository_Factory implements Factory<DasLegalScreenContentRepository> {
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataProvider;

  private final Provider<ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent>> contentMapperProvider;

  @Override
  public DasLegalScreenContentRepository get() {
    // Resolves the store first and the content mapper second on every call. Each call yields a
    // separate repository, even when the providers hand back shared objects.
    return newInstance(dynamicDataProvider.get(), contentMapperProvider.get());
  }

  public DasLegalScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent>> contentMapperProvider) {
    this.dynamicDataProvider = dynamicDataProvider;
    this.contentMapperProvider = contentMapperProvider;
  }

  public static DasLegalScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent>> contentMapperProvider) {
    return new DasLegalScreenContentRepository_Factory(dynamicDataProvider, contentMapperProvider);
  }

  /**
   * Builds a repository from values the caller already has, with no provider lookup. This is
   * useful where the dependencies are constructed by hand.
   */
  public static DasLegalScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicData,
      ModelMapper<RawLegalDetailsContent, MALegalDetailsScreenContent> contentMapper) {
    return new DasLegalScreenContentRepository(dynamicData, contentMapper);
  }
}
