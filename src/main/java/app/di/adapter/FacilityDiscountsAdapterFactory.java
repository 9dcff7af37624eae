/*
 * Dagger factory yielding a ViewHolderDelegate from AdapterModule.provideBannerAdapter, which is
 * fed a FacilityDiscountAdapter fetched from its provider at each get call. The static create and
 * provide methods let generated code build the factory or call the module directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.FacilityDiscountAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacilityDiscountsAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	private final Provider<FacilityDiscountAdapter> facilityDiscountsDelegateAdapterProvider;

	public FacilityDiscountsAdapterFactory(AdapterModule module,
			Provider<FacilityDiscountAdapter> facilityDiscountsDelegateAdapterProvider) {
		this.module = module;
		this.facilityDiscountsDelegateAdapterProvider = facilityDiscountsDelegateAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideBannerAdapter(module, facilityDiscountsDelegateAdapterProvider.get());
	}

	public static FacilityDiscountsAdapterFactory create(AdapterModule module,
			Provider<FacilityDiscountAdapter> facilityDiscountsDelegateAdapterProvider) {
		return new FacilityDiscountsAdapterFactory(module, facilityDiscountsDelegateAdapterProvider);
	}

	public static ViewHolderDelegate provideBannerAdapter(AdapterModule module,
			FacilityDiscountAdapter facilityDiscountAdapter) {
		// checkNotNullFromProvides converts a null module result into a NullPointerException.
		return Preconditions.checkNotNullFromProvides(module.provideBannerAdapter(facilityDiscountAdapter));
	}
}
