/*
 * Dagger factory for a DetailConfig. get fetches a MerchandiseFinderItemsProvider at call time and
 * routes it through the static method, which generated code may also call directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a DetailConfig by passing a MerchandiseFinderItemsProvider to
 * AdapterModule.provideSearchConfig.
 */
public final class ShopDetailConfigFactory implements Factory<DetailConfig> {
	private final AdapterModule module;

	private final Provider<MerchandiseFinderItemsProvider> shopDetailConfigProvider;

	public ShopDetailConfigFactory(AdapterModule module,
			Provider<MerchandiseFinderItemsProvider> shopDetailConfigProvider) {
		this.module = module;
		this.shopDetailConfigProvider = shopDetailConfigProvider;
	}

	@Override
	public DetailConfig get() {
		return provideSearchConfig(module, shopDetailConfigProvider.get());
	}

	public static ShopDetailConfigFactory create(AdapterModule module,
			Provider<MerchandiseFinderItemsProvider> shopDetailConfigProvider) {
		return new ShopDetailConfigFactory(module, shopDetailConfigProvider);
	}

	public static DetailConfig provideSearchConfig(AdapterModule module,
			MerchandiseFinderItemsProvider shopDetailConfig) {
		// A null config from the module raises NullPointerException here instead of surfacing
		// later.
		return Preconditions.checkNotNullFromProvides(module.provideSearchConfig(shopDetailConfig));
	}
}
