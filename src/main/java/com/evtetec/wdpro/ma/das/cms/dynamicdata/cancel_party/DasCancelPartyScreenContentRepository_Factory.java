/*
 * Dagger factory for DasCancelPartyScreenContentRepository, which needs four collaborators: a
 * dynamic-data source of DasCMSDocument, a mapper from CancelParty to
 * DasCancelPartySpecificContent, a mapper from CommonContent to DasCommonScreenContent, and a
 * CrashHelper. create() stores the four providers; get() resolves each and passes the results to
 * newInstance(), which calls the constructor. No instance is cached here, so every get() yields a
 * new repository.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CancelParty;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasCancelPartyScreenContentRepository_Factory implements Factory<DasCancelPartyScreenContentRepository> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  private final Provider<ModelMapper<CancelParty, DasCancelPartySpecificContent>> cancelPartyMapperProvider;

  private final Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DasCancelPartyScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<CancelParty, DasCancelPartySpecificContent>> cancelPartyMapperProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.cancelPartyMapperProvider = cancelPartyMapperProvider;
    this.commonMapperProvider = commonMapperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public DasCancelPartyScreenContentRepository get() {
    // Each provider is queried once per call, in the same order the repository constructor takes
    // its arguments.
    return newInstance(dynamicDataDaoProvider.get(), cancelPartyMapperProvider.get(), commonMapperProvider.get(), crashHelperProvider.get());
  }

  public static DasCancelPartyScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<CancelParty, DasCancelPartySpecificContent>> cancelPartyMapperProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasCancelPartyScreenContentRepository_Factory(dynamicDataDaoProvider, cancelPartyMapperProvider, commonMapperProvider, crashHelperProvider);
  }

  /**
   * Takes already-built dependencies for callers that bypass providers and passes them unchanged
   * to the constructor.
   */
  public static DasCancelPartyScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<CancelParty, DasCancelPartySpecificContent> cancelPartyMapper,
      ModelMapper<CommonContent, DasCommonScreenContent> commonMapper, CrashHelper crashHelper) {
    return new DasCancelPartyScreenContentRepository(dynamicDataDao, cancelPartyMapper, commonMapper, crashHelper);
  }
}
