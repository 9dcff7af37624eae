/*
 * Dagger factory for a DetailConfig. get fetches the AttractionFinderItemsProvider at call time
 * and routes it through the static method, which generated code can also call directly with an
 * instance it already holds.
 */
package app.di.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a DetailConfig by passing an AttractionFinderItemsProvider to
 * AdapterModule.provideTagConfig.
 */
public final class EntertainmentDetailConfigFactory implements Factory<DetailConfig> {
	private final AdapterModule module;

	private final Provider<AttractionFinderItemsProvider> entertainmentDetailConfigProvider;

	public EntertainmentDetailConfigFactory(AdapterModule module,
			Provider<AttractionFinderItemsProvider> entertainmentDetailConfigProvider) {
		this.module = module;
		this.entertainmentDetailConfigProvider = entertainmentDetailConfigProvider;
	}

	@Override
	public DetailConfig get() {
		return provideTagConfig(module, entertainmentDetailConfigProvider.get());
	}

	public static EntertainmentDetailConfigFactory create(AdapterModule module,
			Provider<AttractionFinderItemsProvider> entertainmentDetailConfigProvider) {
		return new EntertainmentDetailConfigFactory(module, entertainmentDetailConfigProvider);
	}

	public static DetailConfig provideTagConfig(AdapterModule module,
			AttractionFinderItemsProvider entertainmentDetailConfig) {
		// checkNotNullFromProvides throws NullPointerException when the module returns null, so a
		// null config fails at injection rather than at first use.
		return Preconditions.checkNotNullFromProvides(module.provideTagConfig(entertainmentDetailConfig));
	}
}
