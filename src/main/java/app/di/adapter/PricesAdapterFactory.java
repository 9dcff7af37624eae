/*
 * Provides a ViewHolderDelegate by resolving a PriceAdapter and handing it to
 * AdapterModule.provideMenuAdapter. Resolution happens only in get(), once per call, and the
 * module result is null-checked before it is returned.
 */
package app.di.adapter;

import app.finder.detail.PriceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class PricesAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  /**
   * Held unresolved, so no PriceAdapter exists until the first get().
   */
  private final javax.inject.Provider<PriceAdapter> pricesDelegateAdapterProvider;

  public PricesAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<PriceAdapter> pricesDelegateAdapterProvider) {
    this.module = module;
    this.pricesDelegateAdapterProvider = pricesDelegateAdapterProvider;
  }

  public static PricesAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<PriceAdapter> pricesDelegateAdapterProvider) {
    return new PricesAdapterFactory(module, pricesDelegateAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    return provide(module, pricesDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideMenuAdapter returns null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final PriceAdapter priceAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideMenuAdapter(priceAdapter));
  }
}
