/*
 * Fills the featureFlagDataHandler field of an existing HKDLFeatureFlagDataHandler for Dagger.
 * injectMembers takes a FeatureFlagDataHandler from the stored provider and hands it to the static
 * injectFeatureFlagDataHandler, which assigns it to the field directly.
 */
package com.evtetec.hkdlprofile.utils;

import dagger.MembersInjector;

import featureflags.FeatureFlagDataHandler;

import javax.inject.Provider;

public final class HKDLFeatureFlagDataHandler_MembersInjector implements MembersInjector<HKDLFeatureFlagDataHandler> {
  private final Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider;

  public HKDLFeatureFlagDataHandler_MembersInjector(
      Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider) {
    this.featureFlagDataHandlerProvider = featureFlagDataHandlerProvider;
  }

  public static MembersInjector<HKDLFeatureFlagDataHandler> create(
      Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider) {
    return new HKDLFeatureFlagDataHandler_MembersInjector(featureFlagDataHandlerProvider);
  }

  @Override
  public void injectMembers(HKDLFeatureFlagDataHandler instance) {
    // The provider's get() runs on every injectMembers call, so whether instances share one
    // handler depends on how that provider is scoped.
    injectFeatureFlagDataHandler(instance, featureFlagDataHandlerProvider.get());
  }

  public static void injectFeatureFlagDataHandler(HKDLFeatureFlagDataHandler instance,
      FeatureFlagDataHandler featureFlagDataHandler) {
    instance.featureFlagDataHandler = featureFlagDataHandler;
  }
}
