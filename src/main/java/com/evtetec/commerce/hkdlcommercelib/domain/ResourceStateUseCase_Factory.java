/*
 * Supplies ResourceStateUseCase objects built around an HKDLCommonResourceManager, which is
 * fetched from its provider only when get() is called.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;

import javax.inject.Provider;

public final class ResourceStateUseCase_Factory implements Factory<ResourceStateUseCase> {
  private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

  public ResourceStateUseCase_Factory(
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider) {
    this.commonResourceManagerProvider = commonResourceManagerProvider;
  }

  @Override
  public ResourceStateUseCase get() {
    // A new use case is returned on each call, and the resource manager provider is asked again
    // each time, so that provider decides whether the manager is shared.
    return newInstance(commonResourceManagerProvider.get());
  }

  public static ResourceStateUseCase_Factory create(
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider) {
    return new ResourceStateUseCase_Factory(commonResourceManagerProvider);
  }

  public static ResourceStateUseCase newInstance(
      HKDLCommonResourceManager commonResourceManager) {
    return new ResourceStateUseCase(commonResourceManager);
  }
}
