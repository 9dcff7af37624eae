/*
 * Converts an injected FacetValueAdapter into a ViewHolderDelegate by calling
 * AdapterModule.provideSectionAdapter. get() resolves the provider, then delegates to the static
 * method, which enforces a non-null result.
 */
package app.di.adapter;

import app.finder.detail.FacetValueAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DineExpAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  /**
   * Source of the FacetValueAdapter input; queried once per get() call.
   */
  private final Provider<FacetValueAdapter> dineExpAdapterProvider;

  public DineExpAdapterFactory(AdapterModule module, Provider<FacetValueAdapter> dineExpAdapterProvider) {
    this.module = module;
    this.dineExpAdapterProvider = dineExpAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return provideDineExpAdapter(module, dineExpAdapterProvider.get());
  }

  public static DineExpAdapterFactory create(AdapterModule module, Provider<FacetValueAdapter> dineExpAdapterProvider) {
    return new DineExpAdapterFactory(module, dineExpAdapterProvider);
  }

  /**
   * Static so other code can build the delegate directly; checkNotNull throws NullPointerException
   * if the module returns null.
   */
  public static ViewHolderDelegate provideDineExpAdapter(AdapterModule module, FacetValueAdapter facetValueAdapter) {
    return Preconditions.checkNotNull(module.provideSectionAdapter(facetValueAdapter));
  }
}
