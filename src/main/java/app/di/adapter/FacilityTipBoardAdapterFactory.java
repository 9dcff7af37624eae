/*
 * Provides a ViewHolderDelegate by resolving a TipBoardAdapter and handing it to
 * AdapterModule.provideSeatingAdapter. The module instance is fixed at construction, while the
 * adapter is looked up fresh on every get().
 */
package app.di.adapter;

import app.finder.detail.TipBoardAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FacilityTipBoardAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  private final javax.inject.Provider<TipBoardAdapter> facilityTipBoardDelegateAdapterProvider;

  public FacilityTipBoardAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<TipBoardAdapter> facilityTipBoardDelegateAdapterProvider) {
    this.module = module;
    this.facilityTipBoardDelegateAdapterProvider = facilityTipBoardDelegateAdapterProvider;
  }

  public static FacilityTipBoardAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<TipBoardAdapter> facilityTipBoardDelegateAdapterProvider) {
    return new FacilityTipBoardAdapterFactory(module, facilityTipBoardDelegateAdapterProvider);
  }

  /**
   * One provider lookup and one module call per invocation; no result is reused between calls.
   */
  @Override
  public ViewHolderDelegate get() {
    return provide(module, facilityTipBoardDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideSeatingAdapter returns null, so callers never receive a
   * null delegate.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final TipBoardAdapter tipBoardAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideSeatingAdapter(tipBoardAdapter));
  }
}
