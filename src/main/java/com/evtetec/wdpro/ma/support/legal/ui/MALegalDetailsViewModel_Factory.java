/*
 * Creates MALegalDetailsViewModel objects for Dagger from two dependencies: a factory for the
 * list's view items and a screen content repository typed to MALegalDetailsScreenContent. get()
 * pulls one value from each provider and passes them to newInstance(), which calls the constructor
 * in that argument order.
 */
package com.evtetec.wdpro.ma.support.legal.ui;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository;
import com.evtetec.wdpro.ma.support.legal.ui.adapter.MALegalDetailsViewItemsFactory;

import javax.inject.Provider;

public final class MALegalDetailsViewModel_Factory implements Factory<MALegalDetailsViewModel> {
  private final Provider<MALegalDetailsViewItemsFactory> viewItemsFactoryProvider;

  private final Provider<MAScreenContentRepository<MALegalDetailsScreenContent>> screenContentRepositoryProvider;

  public MALegalDetailsViewModel_Factory(
      Provider<MALegalDetailsViewItemsFactory> viewItemsFactoryProvider,
      Provider<MAScreenContentRepository<MALegalDetailsScreenContent>> screenContentRepositoryProvider) {
    this.viewItemsFactoryProvider = viewItemsFactoryProvider;
    this.screenContentRepositoryProvider = screenContentRepositoryProvider;
  }

  @Override
  public MALegalDetailsViewModel get() {
    // Each call returns a new view model and asks both providers again, so dependency scoping
    // alone decides whether repositories are shared.
    return newInstance(viewItemsFactoryProvider.get(), screenContentRepositoryProvider.get());
  }

  public static MALegalDetailsViewModel_Factory create(
      Provider<MALegalDetailsViewItemsFactory> viewItemsFactoryProvider,
      Provider<MAScreenContentRepository<MALegalDetailsScreenContent>> screenContentRepositoryProvider) {
    return new MALegalDetailsViewModel_Factory(viewItemsFactoryProvider, screenContentRepositoryProvider);
  }

  /**
   * Argument order mirrors the view model constructor: items factory first, repository second.
   */
  public static MALegalDetailsViewModel newInstance(MALegalDetailsViewItemsFactory viewItemsFactory,
      MAScreenContentRepository<MALegalDetailsScreenContent> screenContentRepository) {
    return new MALegalDetailsViewModel(viewItemsFactory, screenContentRepository);
  }
}
