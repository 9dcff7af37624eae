/*
 * Each get() resolves a fresh adapter from the provider and calls the module again, so repeated
 * calls give separate results unless the provider reuses instances.
 */
package app.di.adapter;

import app.finder.detail.RenlaTixServiceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Passes a RenlaTixServiceAdapter to provideFooterAdapter and returns the result as a
 * ViewHolderDelegate. List code sees only that interface.
 */
public final class DisneyRenlaTixAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  /**
   * Resolved only inside get(), never at construction, so building the factory does not create the
   * adapter.
   */
  private final javax.inject.Provider<RenlaTixServiceAdapter> disneyRenlaTixServiceDelegateAdapterProvider;

  public DisneyRenlaTixAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<RenlaTixServiceAdapter> disneyRenlaTixServiceDelegateAdapterProvider) {
    this.module = module;
    this.disneyRenlaTixServiceDelegateAdapterProvider = disneyRenlaTixServiceDelegateAdapterProvider;
  }

  public static DisneyRenlaTixAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<RenlaTixServiceAdapter> disneyRenlaTixServiceDelegateAdapterProvider) {
    return new DisneyRenlaTixAdapterFactory(module, disneyRenlaTixServiceDelegateAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    return provide(module, disneyRenlaTixServiceDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideFooterAdapter returns null, so the delegate returned
   * here is never null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final RenlaTixServiceAdapter renlaTixServiceAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideFooterAdapter(renlaTixServiceAdapter));
  }
}
