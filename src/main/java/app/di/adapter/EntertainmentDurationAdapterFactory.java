/*
 * Dagger factory yielding a ViewHolderDelegate built by AdapterModule.provideCardAdapter from a
 * DurationAdapter, which is fetched from its provider on each get. create and the static method
 * let generated code build the factory or call the module directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.DurationAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntertainmentDurationAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	private final Provider<DurationAdapter> entertainmentDurationDelegateAdapterProvider;

	public EntertainmentDurationAdapterFactory(AdapterModule module,
			Provider<DurationAdapter> entertainmentDurationDelegateAdapterProvider) {
		this.module = module;
		this.entertainmentDurationDelegateAdapterProvider =
				entertainmentDurationDelegateAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideCardAdapter(module, entertainmentDurationDelegateAdapterProvider.get());
	}

	public static EntertainmentDurationAdapterFactory create(
			AdapterModule module,
			Provider<DurationAdapter> entertainmentDurationDelegateAdapterProvider) {
		return new EntertainmentDurationAdapterFactory(module, entertainmentDurationDelegateAdapterProvider);
	}

	public static ViewHolderDelegate provideCardAdapter(AdapterModule module,
			DurationAdapter durationAdapter) {
		// A null delegate from the module raises NullPointerException here, not later when the
		// delegate is used.
		return Preconditions.checkNotNullFromProvides(module.provideCardAdapter(durationAdapter));
	}
}
