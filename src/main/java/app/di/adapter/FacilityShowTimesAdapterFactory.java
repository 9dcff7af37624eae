/*
 * Dagger factory that fetches a FacilityShowtimesAdapter from its provider at each get call and
 * passes it through the static method, so generated code holding an adapter can reach the module
 * without a factory instance.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.FacilityShowtimesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ViewHolderDelegate by passing a FacilityShowtimesAdapter to
 * AdapterModule.provideShowtimesAdapter.
 */
public final class FacilityShowTimesAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	private final Provider<FacilityShowtimesAdapter> facilityShowTimesDelegateAdapterProvider;

	public FacilityShowTimesAdapterFactory(AdapterModule module,
			Provider<FacilityShowtimesAdapter> facilityShowTimesDelegateAdapterProvider) {
		this.module = module;
		this.facilityShowTimesDelegateAdapterProvider = facilityShowTimesDelegateAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideFacilityShowTimesAdapter(module, facilityShowTimesDelegateAdapterProvider.get());
	}

	public static FacilityShowTimesAdapterFactory create(AdapterModule module,
			Provider<FacilityShowtimesAdapter> facilityShowTimesDelegateAdapterProvider) {
		return new FacilityShowTimesAdapterFactory(module, facilityShowTimesDelegateAdapterProvider);
	}

	/**
	 * The method here is named provideFacilityShowTimesAdapter, but it forwards to the module's
	 * provideShowtimesAdapter. If the module returns null, checkNotNullFromProvides throws
	 * NullPointerException.
	 */
	public static ViewHolderDelegate provideFacilityShowTimesAdapter(AdapterModule module,
			FacilityShowtimesAdapter facilityShowtimesAdapter) {
		return Preconditions.checkNotNullFromProvides(module.provideShowtimesAdapter(facilityShowtimesAdapter));
	}
}
