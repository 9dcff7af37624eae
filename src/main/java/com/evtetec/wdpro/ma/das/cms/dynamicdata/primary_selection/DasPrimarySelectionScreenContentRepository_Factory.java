/*
 * Builds DasPrimarySelectionScreenContentRepository objects for Dagger from four providers: the
 * CMS dynamic-data DAO, the PrimaryGuest mapper, the CommonContent mapper and a CrashHelper.
 * create() stores the providers. get() pulls one value from each provider and hands them to
 * newInstance(), which calls the repository constructor. The factory caches nothing, so each get()
 * yields a new repository; whether its dependencies are shared depends on what the providers
 * return.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.PrimaryGuest;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasPrimarySelectionScreenContentRepository_Factory implements Factory<DasPrimarySelectionScreenContentRepository> {
  /**
   * These are held as providers rather than values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  private final Provider<ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent>> primarySelectionMapperProvider;

  private final Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DasPrimarySelectionScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent>> primarySelectionMapperProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.primarySelectionMapperProvider = primarySelectionMapperProvider;
    this.commonMapperProvider = commonMapperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public DasPrimarySelectionScreenContentRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. The two
    // ModelMapper arguments differ only in their type parameters, so their positions must match
    // the repository constructor's parameters.
    return newInstance(
        dynamicDataDaoProvider.get(),
        primarySelectionMapperProvider.get(),
        commonMapperProvider.get(),
        crashHelperProvider.get());
  }

  public static DasPrimarySelectionScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent>> primarySelectionMapperProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> commonMapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasPrimarySelectionScreenContentRepository_Factory(dynamicDataDaoProvider, primarySelectionMapperProvider, commonMapperProvider, crashHelperProvider);
  }

  /**
   * Static entry point that builds the repository from ready values without providers, for code
   * that already holds the DAO, both mappers and the CrashHelper.
   */
  public static DasPrimarySelectionScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent> primarySelectionMapper,
      ModelMapper<CommonContent, DasCommonScreenContent> commonMapper, CrashHelper crashHelper) {
    return new DasPrimarySelectionScreenContentRepository(dynamicDataDao, primarySelectionMapper, commonMapper, crashHelper);
  }
}
