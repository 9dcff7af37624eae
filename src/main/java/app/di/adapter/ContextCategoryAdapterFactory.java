/*
 * Supplies a FacetAdapter built by AdapterModule.provideThrillLevelOption from an injected
 * Context, shaped like the other Context-based factories here but calling a different module
 * method.
 */
package app.di.adapter;

import android.content.Context;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextCategoryAdapterFactory implements Factory<FacetAdapter> {
  private final AdapterModule module;

  private final Provider<Context> contextProvider;

  public ContextCategoryAdapterFactory(AdapterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public FacetAdapter get() {
    // The Context is fetched from its provider on every call; this factory caches nothing.
    return provideCategoryAdapter(module, contextProvider.get());
  }

  public static ContextCategoryAdapterFactory create(AdapterModule module, Provider<Context> contextProvider) {
    return new ContextCategoryAdapterFactory(module, contextProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static FacetAdapter provideCategoryAdapter(AdapterModule module, Context context) {
    return Preconditions.checkNotNull(module.provideThrillLevelOption(context));
  }
}
