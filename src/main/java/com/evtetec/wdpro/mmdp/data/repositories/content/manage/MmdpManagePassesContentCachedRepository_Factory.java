/*
 * Builds MmdpManagePassesContentCachedRepository for the Dagger graph from two providers: one for
 * MmdpDynamicData over MmdpCMSDocument, and one for the mapper from MmdpManagePassesDynamicContent
 * to MmdpManagePassesScreenContent. create stores the two providers, get resolves them on demand,
 * and newInstance performs the construction. Neither provider is touched until get runs, so
 * resolving their bindings is deferred to that point.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.manage;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent;

import javax.inject.Provider;

public final class MmdpManagePassesContentCachedRepository_Factory implements Factory<MmdpManagePassesContentCachedRepository> {
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider;

  private final Provider<ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent>> mapperProvider;

  public MmdpManagePassesContentCachedRepository_Factory(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent>> mapperProvider) {
    this.dynamicDataProvider = dynamicDataProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MmdpManagePassesContentCachedRepository get() {
    // Dynamic data is resolved before the mapper, following Java's left-to-right argument order.
    // Each call yields a separate repository object, and this factory holds none between calls.
    return newInstance(dynamicDataProvider.get(), mapperProvider.get());
  }

  public static MmdpManagePassesContentCachedRepository_Factory create(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent>> mapperProvider) {
    return new MmdpManagePassesContentCachedRepository_Factory(dynamicDataProvider, mapperProvider);
  }

  public static MmdpManagePassesContentCachedRepository newInstance(
      MmdpDynamicData<MmdpCMSDocument> dynamicData,
      ModelMapper<MmdpManagePassesDynamicContent, MmdpManagePassesScreenContent> mapper) {
    return new MmdpManagePassesContentCachedRepository(dynamicData, mapper);
  }
}
