/*
 * Turns a FacetAdapter into a ViewHolderDelegate via AdapterModule.provideExpTypeAdapter. The
 * FacetAdapter is resolved from its provider on each get() call and handed to the module, whose
 * result is null-checked.
 */
package app.di.adapter;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class ExpTypeAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  /**
   * Typed only as FacetAdapter, so any FacetAdapter binding fits; the one actually used is fixed
   * by whoever calls create().
   */
  private final javax.inject.Provider<FacetAdapter> expTypeAdapterProvider;

  public ExpTypeAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<FacetAdapter> expTypeAdapterProvider) {
    this.module = module;
    this.expTypeAdapterProvider = expTypeAdapterProvider;
  }

  public static ExpTypeAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<FacetAdapter> expTypeAdapterProvider) {
    return new ExpTypeAdapterFactory(module, expTypeAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    return provide(module, expTypeAdapterProvider.get());
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final FacetAdapter expTypeAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideExpTypeAdapter(expTypeAdapter));
  }
}
