/*
 * Turns a FacetAdapter into a ViewHolderDelegate through AdapterModule.provideThrillLevelAdapter.
 * Each get() resolves the FacetAdapter anew and calls the module again; no result is kept.
 */
package app.di.adapter;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class ThrillAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  /**
   * Typed as plain FacetAdapter, so which FacetAdapter binding is used is decided by the caller of
   * create().
   */
  private final javax.inject.Provider<FacetAdapter> thrillAdapterProvider;

  public ThrillAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<FacetAdapter> thrillAdapterProvider) {
    this.module = module;
    this.thrillAdapterProvider = thrillAdapterProvider;
  }

  public static ThrillAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<FacetAdapter> thrillAdapterProvider) {
    return new ThrillAdapterFactory(module, thrillAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    return provide(module, thrillAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideThrillLevelAdapter returns null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final FacetAdapter thrillAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideThrillLevelAdapter(thrillAdapter));
  }
}
