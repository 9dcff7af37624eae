/*
 * Dagger factory yielding a ViewHolderDelegate by passing a FacetAdapter from its provider to
 * AdapterModule.provideReservationOfferingsAdapter. The adapter is fetched at each get call, and
 * create and the static method serve generated component code.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationOfferingsAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	private final Provider<FacetAdapter> reservationOfferingsAdapterProvider;

	public ReservationOfferingsAdapterFactory(AdapterModule module,
			Provider<FacetAdapter> reservationOfferingsAdapterProvider) {
		this.module = module;
		this.reservationOfferingsAdapterProvider = reservationOfferingsAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideReservationOfferingsAdapter(module, reservationOfferingsAdapterProvider.get());
	}

	public static ReservationOfferingsAdapterFactory create(AdapterModule module,
			Provider<FacetAdapter> reservationOfferingsAdapterProvider) {
		return new ReservationOfferingsAdapterFactory(module, reservationOfferingsAdapterProvider);
	}

	public static ViewHolderDelegate provideReservationOfferingsAdapter(AdapterModule module,
			FacetAdapter facetAdapter) {
		// EntertainmentAdapterFactory takes the same FacetAdapter type; only the module method
		// differs. A null result throws NullPointerException.
		return Preconditions.checkNotNullFromProvides(module.provideReservationOfferingsAdapter(facetAdapter));
	}
}
