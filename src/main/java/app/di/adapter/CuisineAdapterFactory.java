/*
 * Turns an injected FacetAdapter into a ViewHolderDelegate via
 * AdapterModule.provideCuisineAdapter. Its input comes from another binding, so resolving this
 * factory first resolves that FacetAdapter provider.
 */
package app.di.adapter;

import app.finder.detail.FacetAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CuisineAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  /**
   * Several factories in this package produce FacetAdapter; which one feeds this provider depends
   * on the component's wiring.
   */
  private final Provider<FacetAdapter> cuisineAdapterProvider;

  public CuisineAdapterFactory(AdapterModule module, Provider<FacetAdapter> cuisineAdapterProvider) {
    this.module = module;
    this.cuisineAdapterProvider = cuisineAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return provideCuisineAdapter(module, cuisineAdapterProvider.get());
  }

  public static CuisineAdapterFactory create(AdapterModule module, Provider<FacetAdapter> cuisineAdapterProvider) {
    return new CuisineAdapterFactory(module, cuisineAdapterProvider);
  }

  /**
   * A null return from the module throws NullPointerException here.
   */
  public static ViewHolderDelegate provideCuisineAdapter(AdapterModule module, FacetAdapter cuisineAdapter) {
    return Preconditions.checkNotNull(module.provideCuisineAdapter(cuisineAdapter));
  }
}
