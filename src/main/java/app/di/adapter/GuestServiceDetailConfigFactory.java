/*
 * Dagger factory for a DetailConfig. get fetches the MinimalFinderItemsProvider at call time and
 * routes it through the static method, which generated code may also call with an instance it
 * already has.
 */
package app.di.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a DetailConfig by passing a MinimalFinderItemsProvider to
 * AdapterModule.provideGuestSummaryConfig.
 */
public final class GuestServiceDetailConfigFactory implements Factory<DetailConfig> {
	private final AdapterModule module;

	private final Provider<MinimalFinderItemsProvider> guestServiceDetailConfigProvider;

	public GuestServiceDetailConfigFactory(AdapterModule module,
			Provider<MinimalFinderItemsProvider> guestServiceDetailConfigProvider) {
		this.module = module;
		this.guestServiceDetailConfigProvider = guestServiceDetailConfigProvider;
	}

	@Override
	public DetailConfig get() {
		return provideGuestSummaryConfig(module, guestServiceDetailConfigProvider.get());
	}

	public static GuestServiceDetailConfigFactory create(AdapterModule module,
			Provider<MinimalFinderItemsProvider> guestServiceDetailConfigProvider) {
		return new GuestServiceDetailConfigFactory(module, guestServiceDetailConfigProvider);
	}

	public static DetailConfig provideGuestSummaryConfig(AdapterModule module,
			MinimalFinderItemsProvider guestServiceDetailConfig) {
		// A null config from the module causes a NullPointerException here rather than an empty
		// screen later.
		return Preconditions.checkNotNullFromProvides(module.provideGuestSummaryConfig(guestServiceDetailConfig));
	}
}
