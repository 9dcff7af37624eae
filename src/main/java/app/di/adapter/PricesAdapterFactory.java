package app.di.adapter;

import app.finder.detail.PriceAdapter;
import c30.e_2;
import c30.i_2;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Passes a PriceAdapter through provideMenuAdapter to get a ViewHolderDelegate. The module method,
 * not the factory name, fixes the resulting delegate.
 */
public final class PricesAdapterFactory implements e_2<ViewHolderDelegate> {
  private final DetailModule module;
  private final javax.inject.Provider<PriceAdapter> pricesDelegateAdapterProvider;

  public PricesAdapterFactory(final DetailModule module,
      final javax.inject.Provider<PriceAdapter> pricesDelegateAdapterProvider) {
    this.module = module;
    this.pricesDelegateAdapterProvider = pricesDelegateAdapterProvider;
  }

  public static PricesAdapterFactory create(final DetailModule module,
      final javax.inject.Provider<PriceAdapter> pricesDelegateAdapterProvider) {
    return new PricesAdapterFactory(module, pricesDelegateAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    // Resolved per call, so sharing follows the price adapter's binding.
    return provide(module, pricesDelegateAdapterProvider.get());
  }

  public static ViewHolderDelegate provide(final DetailModule module,
      final PriceAdapter priceAdapter) {
    // The module's result goes through i_2.e before it is returned.
    return i_2.e(module.provideMenuAdapter(priceAdapter));
  }
}
