/*
 * Produces a FacetAdapter by passing an injected Context to
 * AdapterModule.provideReservationOfferingsOption, resolving the Context afresh on each get()
 * call.
 */
package app.di.adapter;

import android.content.Context;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextDetailAdapterFactory implements Factory<FacetAdapter> {
  private final AdapterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores the module and provider only; neither is used until get() runs.
   */
  public ContextDetailAdapterFactory(AdapterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public FacetAdapter get() {
    return provideDetailAdapter(module, contextProvider.get());
  }

  public static ContextDetailAdapterFactory create(AdapterModule module, Provider<Context> contextProvider) {
    return new ContextDetailAdapterFactory(module, contextProvider);
  }

  /**
   * checkNotNull makes a null module result fail immediately with a NullPointerException instead
   * of later at use.
   */
  public static FacetAdapter provideDetailAdapter(AdapterModule module, Context context) {
    return Preconditions.checkNotNull(module.provideReservationOfferingsOption(context));
  }
}
