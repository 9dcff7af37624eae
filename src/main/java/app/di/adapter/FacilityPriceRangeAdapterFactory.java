/*
 * Adapts an injected PriceRangeAdapter into a ViewHolderDelegate through
 * AdapterModule.provideTimeSlotAdapter. Each get() resolves the PriceRangeAdapter provider and
 * passes the value, with the stored module, to the static method that does the conversion and null
 * check.
 */
package app.di.adapter;

import app.finder.detail.PriceRangeAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FacilityPriceRangeAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  /**
   * Input source for the PriceRangeAdapter; queried on every get(), never cached here.
   */
  private final Provider<PriceRangeAdapter> facilityPriceRangeDelegateAdapterProvider;

  public FacilityPriceRangeAdapterFactory(AdapterModule module, Provider<PriceRangeAdapter> facilityPriceRangeDelegateAdapterProvider) {
    this.module = module;
    this.facilityPriceRangeDelegateAdapterProvider = facilityPriceRangeDelegateAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return provideFacilityPriceRangeAdapter(module, facilityPriceRangeDelegateAdapterProvider.get());
  }

  public static FacilityPriceRangeAdapterFactory create(AdapterModule module, Provider<PriceRangeAdapter> facilityPriceRangeDelegateAdapterProvider) {
    return new FacilityPriceRangeAdapterFactory(module, facilityPriceRangeDelegateAdapterProvider);
  }

  /**
   * Static entry that bypasses the provider; a null return from provideTimeSlotAdapter is turned
   * into a NullPointerException.
   */
  public static ViewHolderDelegate provideFacilityPriceRangeAdapter(AdapterModule module, PriceRangeAdapter priceRangeAdapter) {
    return Preconditions.checkNotNull(module.provideTimeSlotAdapter(priceRangeAdapter));
  }
}
