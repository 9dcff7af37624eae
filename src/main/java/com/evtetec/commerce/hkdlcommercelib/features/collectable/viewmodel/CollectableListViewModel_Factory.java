/*
 * Supplies CollectableListViewModel objects from providers of a Context, the common resource
 * manager and the collectable use case, the same three dependencies the detail view model factory
 * takes. get resolves them on each call and newInstance forwards them to the constructor; create
 * wraps the providers in a new factory.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;

import javax.inject.Provider;

public final class CollectableListViewModel_Factory implements Factory<CollectableListViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;

  private final Provider<CollectableUseCase> collectableUseCaseProvider;

  public CollectableListViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<CollectableUseCase> collectableUseCaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.commonResourceManagerProvider = commonResourceManagerProvider;
    this.collectableUseCaseProvider = collectableUseCaseProvider;
  }

  @Override
  public CollectableListViewModel get() {
    // Each call asks all three providers again and returns a new list view model, so sharing
    // between instances depends on how those providers are scoped.
    return newInstance(applicationContextProvider.get(), commonResourceManagerProvider.get(), collectableUseCaseProvider.get());
  }

  public static CollectableListViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<HKDLCommonResourceManager> commonResourceManagerProvider,
      Provider<CollectableUseCase> collectableUseCaseProvider) {
    return new CollectableListViewModel_Factory(applicationContextProvider, commonResourceManagerProvider, collectableUseCaseProvider);
  }

  public static CollectableListViewModel newInstance(Context applicationContext,
      HKDLCommonResourceManager commonResourceManager, CollectableUseCase collectableUseCase) {
    // Direct constructor call for callers holding ready instances.
    return new CollectableListViewModel(applicationContext, commonResourceManager, collectableUseCase);
  }
}
