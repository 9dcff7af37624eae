/*
 * Builds MmdpLandingContentRepositoryImpl instances for the Dagger graph from two providers: one
 * for MmdpDynamicData over MmdpCMSDocument, and one for the mapper from MmdpDocumentLandingScreen
 * to MmdpLandingScreenContent. The graph calls create once to bind the providers, then calls get
 * whenever a repository is needed. newInstance is the single construction step that get ends in,
 * and it can also be called directly with resolved values.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.landing;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentLandingScreen;

import javax.inject.Provider;

public final class MmdpLandingContentRepositoryImpl_Factory implements Factory<MmdpLandingContentRepositoryImpl> {
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider;

  private final Provider<ModelMapper<MmdpDocumentLandingScreen, MmdpLandingScreenContent>> modelMapperProvider;

  public MmdpLandingContentRepositoryImpl_Factory(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<MmdpDocumentLandingScreen, MmdpLandingScreenContent>> modelMapperProvider) {
    this.dynamicDataProvider = dynamicDataProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public MmdpLandingContentRepositoryImpl get() {
    // Each call resolves both providers, dynamic data first because Java evaluates arguments left
    // to right, then constructs a new repository. This factory keeps no instance between calls.
    return newInstance(dynamicDataProvider.get(), modelMapperProvider.get());
  }

  public static MmdpLandingContentRepositoryImpl_Factory create(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider,
      Provider<ModelMapper<MmdpDocumentLandingScreen, MmdpLandingScreenContent>> modelMapperProvider) {
    return new MmdpLandingContentRepositoryImpl_Factory(dynamicDataProvider, modelMapperProvider);
  }

  public static MmdpLandingContentRepositoryImpl newInstance(
      MmdpDynamicData<MmdpCMSDocument> dynamicData,
      ModelMapper<MmdpDocumentLandingScreen, MmdpLandingScreenContent> modelMapper) {
    return new MmdpLandingContentRepositoryImpl(dynamicData, modelMapper);
  }
}
