/*
 * Builds FdsFinderScreenContentRepository objects for Dagger from three providers: a dynamic-data
 * store of DasCMSDocument, a mapper from FdsFinder to FdsFinderScreenContent, and a CrashHelper.
 * The factory stores only the providers, and get() resolves them when it is called. It then hands
 * the values to newInstance, which passes them to the repository constructor in the same order.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.finder;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsFinder;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class FdsFinderScreenContentRepository_Factory implements Factory<FdsFinderScreenContentRepository> {
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  private final Provider<ModelMapper<FdsFinder, FdsFinderScreenContent>> mapperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  @Override
  public FdsFinderScreenContentRepository get() {
    // Every call resolves all three providers again and returns a new repository. Whether
    // repositories share a store, mapper or CrashHelper depends on what those providers return,
    // not on this factory.
    return newInstance(dynamicDataDaoProvider.get(), mapperProvider.get(), crashHelperProvider.get());
  }

  public FdsFinderScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<FdsFinder, FdsFinderScreenContent>> mapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.mapperProvider = mapperProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  /**
   * Wraps the given providers without calling them, so none of the dependencies is built until
   * get() runs.
   */
  public static FdsFinderScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<FdsFinder, FdsFinderScreenContent>> mapperProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new FdsFinderScreenContentRepository_Factory(dynamicDataDaoProvider, mapperProvider, crashHelperProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build a repository without going
   * through providers.
   */
  public static FdsFinderScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<FdsFinder, FdsFinderScreenContent> mapper,
      CrashHelper crashHelper) {
    return new FdsFinderScreenContentRepository(dynamicDataDao, mapper, crashHelper);
  }
}
