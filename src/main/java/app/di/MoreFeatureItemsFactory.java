/*
 * Lets Dagger obtain the TeldeRiaContract. get resolves a MoreTeldeRiaViewModel on each call and
 * passes it to the static provide, where a null result from the module becomes a
 * NullPointerException.
 */
package app.di;

import app.telderia.TeldeRiaContract;
import app.injection2.MoreTeldeRiaViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a MoreTeldeRiaViewModel as the TeldeRiaContract through
 * TeldeRiaModule2.provideTeldeRiaContract.
 */
public final class MoreFeatureItemsFactory implements Factory<TeldeRiaContract> {
  private final TeldeRiaModule2 module;

  private final Provider<MoreTeldeRiaViewModel> moreFeatureItemsProvider;

  /**
   * Stores the module and the provider without resolving the view model, so building the factory
   * creates nothing.
   */
  public MoreFeatureItemsFactory(TeldeRiaModule2 module,
      Provider<MoreTeldeRiaViewModel> moreFeatureItemsProvider) {
    this.module = module;
    this.moreFeatureItemsProvider = moreFeatureItemsProvider;
  }

  public static MoreFeatureItemsFactory create(TeldeRiaModule2 module,
      Provider<MoreTeldeRiaViewModel> moreFeatureItemsProvider) {
    return new MoreFeatureItemsFactory(module, moreFeatureItemsProvider);
  }

  /**
   * Direct entry for callers that already hold a view model.
   */
  public static TeldeRiaContract provide(TeldeRiaModule2 module,
      MoreTeldeRiaViewModel moreFeatureItems) {
    return Preconditions.checkNotNullFromProvides(module.provideTeldeRiaContract(moreFeatureItems));
  }

  @Override
  public TeldeRiaContract get() {
    return provide(module, moreFeatureItemsProvider.get());
  }
}
