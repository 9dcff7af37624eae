/*
 * Dagger factory that yields a ViewHolderDelegate by handing a FacetAdapter from its provider to
 * AdapterModule.provideEntertainmentTypeAdapter. The adapter is fetched at each get call, and the
 * static methods let generated code build the factory or call the module directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntertainmentAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	/**
	 * ReservationOfferingsAdapterFactory takes the same FacetAdapter type but routes it through a
	 * different module method.
	 */
	private final Provider<FacetAdapter> entertainmentAdapterProvider;

	public EntertainmentAdapterFactory(AdapterModule module,
			Provider<FacetAdapter> entertainmentAdapterProvider) {
		this.module = module;
		this.entertainmentAdapterProvider = entertainmentAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideEntertainmentTypeAdapter(module, entertainmentAdapterProvider.get());
	}

	public static EntertainmentAdapterFactory create(
			AdapterModule module, Provider<FacetAdapter> entertainmentAdapterProvider) {
		return new EntertainmentAdapterFactory(module, entertainmentAdapterProvider);
	}

	public static ViewHolderDelegate provideEntertainmentTypeAdapter(AdapterModule module,
			FacetAdapter facetAdapter) {
		// A null result from the module raises NullPointerException here instead of being passed
		// on.
		return Preconditions.checkNotNullFromProvides(module.provideEntertainmentTypeAdapter(facetAdapter));
	}
}
