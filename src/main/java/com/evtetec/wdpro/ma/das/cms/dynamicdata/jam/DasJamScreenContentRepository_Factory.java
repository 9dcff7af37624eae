/*
 * Builds DasJamScreenContentRepository objects for Dagger. It combines a dynamic-data store of
 * DasCMSDocument, a mapper from JamDocument to DasJamScreenContent, and a CrashHelper. The three
 * providers are kept unresolved until get() runs, and the resulting values go to newInstance in
 * the order the repository constructor expects.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.jam;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.JamDocument;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasJamScreenContentRepository_Factory implements Factory<DasJamScreenContentRepository> {
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  private final Provider<ModelMapper<JamDocument, DasJamScreenContent>> mapperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  @Override
  public DasJamScreenContentRepository get() {
    // A new repository is returned each time, and all three providers are asked again. Any single
    // shared instance comes from how the component scopes this binding, not from this factory.
    return newInstance(dynamicDataDaoProvider.get(), mapperProvider.get(), crashHelperProvider.get());
  }

  public DasJamScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<JamDocument, DasJamScreenContent>> mapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.mapperProvider = mapperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  /**
   * Only stores the providers, so calling create() triggers no dependency construction.
   */
  public static DasJamScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<JamDocument, DasJamScreenContent>> mapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasJamScreenContentRepository_Factory(dynamicDataDaoProvider, mapperProvider, crashHelperProvider);
  }

  /**
   * Constructs the repository directly from concrete values, bypassing the providers.
   */
  public static DasJamScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<JamDocument, DasJamScreenContent> mapper,
      CrashHelper crashHelper) {
    return new DasJamScreenContentRepository(dynamicDataDao, mapper, crashHelper);
  }
}
