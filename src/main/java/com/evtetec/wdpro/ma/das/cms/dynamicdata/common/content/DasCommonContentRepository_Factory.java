/*
 * Builds a DasCommonContentRepository for the Dagger graph from three providers: CMS document data
 * access, the mapper from CommonContent to DasCommonScreenContent, and the crash helper. The
 * providers are stored once at construction. Each get call asks every provider for a value and
 * passes the values to the repository constructor in that order. Whether the dependencies are
 * shared or fresh therefore depends on how each provider is scoped.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasCommonContentRepository_Factory implements Factory<DasCommonContentRepository> {
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  private final Provider<ModelMapper<CommonContent, DasCommonScreenContent>> mapperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DasCommonContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> mapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.mapperProvider = mapperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public DasCommonContentRepository get() {
    // Provider lookups happen here, once per call, and not in the constructor, so building the
    // factory does not force its dependencies to be created.
    return newInstance(dynamicDataDaoProvider.get(), mapperProvider.get(), crashHelperProvider.get());
  }

  public static DasCommonContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<CommonContent, DasCommonScreenContent>> mapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasCommonContentRepository_Factory(dynamicDataDaoProvider, mapperProvider, crashHelperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three collaborators.
   */
  public static DasCommonContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<CommonContent, DasCommonScreenContent> mapper,
      CrashHelper crashHelper) {
    return new DasCommonContentRepository(dynamicDataDao, mapper, crashHelper);
  }
}
