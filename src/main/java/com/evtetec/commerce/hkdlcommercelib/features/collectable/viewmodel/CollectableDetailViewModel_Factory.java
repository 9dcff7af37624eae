/*
 * Supplies CollectableDetailViewModel objects through Dagger's Factory interface from providers of
 * a Context, the common resource manager and the collectable use case. get resolves the three
 * providers on each call and passes them to newInstance, which calls the view model constructor;
 * create is a static form of the constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;

import javax.inject.Provider;

public final class CollectableDetailViewModel_Factory implements Factory<CollectableDetailViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

  private final Provider<CollectableUseCase> collectableUseCaseProvider;

  public CollectableDetailViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<CollectableUseCase> collectableUseCaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.commonResourceManagerProvider = commonResourceManagerProvider;
    this.collectableUseCaseProvider = collectableUseCaseProvider;
  }

  @Override
  public CollectableDetailViewModel get() {
    // A new view model is returned every time, with its three dependencies fetched again from
    // their providers, so sharing between view models depends on how those providers are scoped.
    return newInstance(applicationContextProvider.get(), commonResourceManagerProvider.get(), collectableUseCaseProvider.get());
  }

  public static CollectableDetailViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<CollectableUseCase> collectableUseCaseProvider) {
    return new CollectableDetailViewModel_Factory(applicationContextProvider, commonResourceManagerProvider, collectableUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers.
   */
  public static CollectableDetailViewModel newInstance(Context applicationContext,
      HKDLCommonResourceManager commonResourceManager, CollectableUseCase collectableUseCase) {
    return new CollectableDetailViewModel(applicationContext, commonResourceManager, collectableUseCase);
  }
}
