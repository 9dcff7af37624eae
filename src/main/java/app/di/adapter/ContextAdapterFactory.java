/*
 * Builds a FacetAdapter from an Android Context through AdapterModule.provideActivityTypeOption.
 * Each get() call asks the Context provider for its current value and passes it to the module
 * method.
 */
package app.di.adapter;

import android.content.Context;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextAdapterFactory implements Factory<FacetAdapter> {
  private final AdapterModule module;

  private final Provider<Context> contextProvider;

  public ContextAdapterFactory(AdapterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public FacetAdapter get() {
    return provideContextAdapter(module, contextProvider.get());
  }

  public static ContextAdapterFactory create(AdapterModule module, Provider<Context> contextProvider) {
    return new ContextAdapterFactory(module, contextProvider);
  }

  /**
   * A null result from the module method throws NullPointerException rather than reaching
   * consumers.
   */
  public static FacetAdapter provideContextAdapter(AdapterModule module, Context context) {
    return Preconditions.checkNotNull(module.provideActivityTypeOption(context));
  }
}
