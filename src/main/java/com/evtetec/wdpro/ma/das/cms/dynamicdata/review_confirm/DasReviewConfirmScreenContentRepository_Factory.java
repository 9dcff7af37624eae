/*
 * Builds DasReviewConfirmScreenContentRepository objects for Dagger from two providers: the CMS
 * dynamic-data DAO and a mapper from Review to ReviewConfirmScreenContent. get() resolves both and
 * calls newInstance(), which invokes the repository constructor, so each call returns a new
 * repository.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.Review;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;

import javax.inject.Provider;

public final class DasReviewConfirmScreenContentRepository_Factory implements Factory<DasReviewConfirmScreenContentRepository> {
  private final Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider;

  /**
   * The mapper is held as a Provider, so it is looked up on each get() call rather than when the
   * factory is created.
   */
  private final Provider<ModelMapper<Review, ReviewConfirmScreenContent>> screenContentMapperProvider;

  public DasReviewConfirmScreenContentRepository_Factory(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<Review, ReviewConfirmScreenContent>> screenContentMapperProvider) {
    this.dynamicDataDaoProvider = dynamicDataDaoProvider;
    this.screenContentMapperProvider = screenContentMapperProvider;
  }

  @Override
  public DasReviewConfirmScreenContentRepository get() {
    // The DAO is passed first and the mapper second, following the constructor's parameter order.
    return newInstance(dynamicDataDaoProvider.get(), screenContentMapperProvider.get());
  }

  public static DasReviewConfirmScreenContentRepository_Factory create(
      Provider<MagicAccessDynamicData<DasCMSDocument>> dynamicDataDaoProvider,
      Provider<ModelMapper<Review, ReviewConfirmScreenContent>> screenContentMapperProvider) {
    // Creates a new factory on every call, unlike the factories without dependencies, which return
    // one shared instance.
    return new DasReviewConfirmScreenContentRepository_Factory(dynamicDataDaoProvider, screenContentMapperProvider);
  }

  public static DasReviewConfirmScreenContentRepository newInstance(
      MagicAccessDynamicData<DasCMSDocument> dynamicDataDao,
      ModelMapper<Review, ReviewConfirmScreenContent> screenContentMapper) {
    return new DasReviewConfirmScreenContentRepository(dynamicDataDao, screenContentMapper);
  }
}
