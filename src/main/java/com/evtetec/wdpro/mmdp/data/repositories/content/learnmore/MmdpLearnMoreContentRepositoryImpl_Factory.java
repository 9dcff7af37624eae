/*
 * Builds MmdpLearnMoreContentRepositoryImpl for the Dagger graph from a single provider of
 * MmdpDynamicData over MmdpCMSDocument. create binds the provider once, get resolves it and
 * constructs a repository, and newInstance is the direct constructor call for callers that already
 * hold a resolved value.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.learnmore;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;

import javax.inject.Provider;

public final class MmdpLearnMoreContentRepositoryImpl_Factory implements Factory<MmdpLearnMoreContentRepositoryImpl> {
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider;

  public MmdpLearnMoreContentRepositoryImpl_Factory(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider) {
    this.dynamicDataProvider = dynamicDataProvider;
  }

  @Override
  public MmdpLearnMoreContentRepositoryImpl get() {
    // Returns a new repository on each call, and the provider is asked again each time.
    return newInstance(dynamicDataProvider.get());
  }

  public static MmdpLearnMoreContentRepositoryImpl_Factory create(
      Provider<MmdpDynamicData<MmdpCMSDocument>> dynamicDataProvider) {
    return new MmdpLearnMoreContentRepositoryImpl_Factory(dynamicDataProvider);
  }

  public static MmdpLearnMoreContentRepositoryImpl newInstance(
      MmdpDynamicData<MmdpCMSDocument> dynamicData) {
    return new MmdpLearnMoreContentRepositoryImpl(dynamicData);
  }
}
