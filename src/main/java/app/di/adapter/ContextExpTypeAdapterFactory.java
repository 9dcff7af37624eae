/*
 * Supplies a FacetAdapter for injection by fetching a Context from its provider and handing it to
 * AdapterModule.provideAgeOption. Each get() call fetches the Context and calls the module again,
 * so nothing is cached at this level.
 */
package app.di.adapter;

import android.content.Context;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextExpTypeAdapterFactory implements Factory<FacetAdapter> {
  private final AdapterModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ContextExpTypeAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextExpTypeAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<Context> contextProvider) {
    return new ContextExpTypeAdapterFactory(module, contextProvider);
  }

  @Override
  public FacetAdapter get() {
    return provide(module, contextProvider.get());
  }

  /**
   * Static, so the module method can be invoked without a factory instance; throws
   * NullPointerException if provideAgeOption returns null.
   */
  public static FacetAdapter provide(final AdapterModule module, final Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAgeOption(context));
  }
}
