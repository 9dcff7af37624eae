/*
 * Supplies a FacetAdapter by fetching a Context from its provider and passing it to
 * AdapterModule.provideCuisineOption. Nothing is cached here: each get() repeats both the Context
 * lookup and the module call.
 */
package app.di.adapter;

import android.content.Context;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextTipAdapterFactory implements Factory<FacetAdapter> {
  private final AdapterModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ContextTipAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextTipAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<Context> contextProvider) {
    return new ContextTipAdapterFactory(module, contextProvider);
  }

  @Override
  public FacetAdapter get() {
    return provide(module, contextProvider.get());
  }

  /**
   * Static entry point shared with get(); a null result from provideCuisineOption is rejected with
   * NullPointerException.
   */
  public static FacetAdapter provide(final AdapterModule module, final Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCuisineOption(context));
  }
}
