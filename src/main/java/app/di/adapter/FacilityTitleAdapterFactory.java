/*
 * Each get() resolves a new MelneTixAdapter from the provider and calls the module again; the
 * factory stores only the module and the provider.
 */
package app.di.adapter;

import app.finder.detail.MelneTixAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Passes a MelneTixAdapter to provideHeaderAdapter and returns the resulting
 * ViewHolderDelegate. The module method decides what gets rendered.
 */
public final class FacilityTitleAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  private final javax.inject.Provider<MelneTixAdapter> facilityTitleDelegateAdapterProvider;

  public FacilityTitleAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<MelneTixAdapter> facilityTitleDelegateAdapterProvider) {
    this.module = module;
    this.facilityTitleDelegateAdapterProvider = facilityTitleDelegateAdapterProvider;
  }

  public static FacilityTitleAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<MelneTixAdapter> facilityTitleDelegateAdapterProvider) {
    return new FacilityTitleAdapterFactory(module, facilityTitleDelegateAdapterProvider);
  }

  /**
   * Resolves the adapter, then goes through the static provide() so the instance path and the
   * static path share one null check.
   */
  @Override
  public ViewHolderDelegate get() {
    return provide(module, facilityTitleDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideHeaderAdapter returns null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final MelneTixAdapter melneTixAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideHeaderAdapter(melneTixAdapter));
  }
}
