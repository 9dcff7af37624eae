/*
 * Dagger factory for MelneTixBasicItems. Each get call pulls the UI callback and both CTA
 * providers from their providers and constructs a new instance through newInstance. The static
 * create and newInstance methods let generated component code build the factory or the object
 * directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.facilities.ui.FacilityUiCallback;
import finder.cta2.CtaProvider;
import dagger.internal.Factory;

/**
 * Builds a new MelneTixBasicItems from a UI callback and two CTA providers, the second being
 * the second-row provider.
 */
public final class CtaItemsFactory implements Factory<MelneTixBasicItems> {
	private final Provider<FacilityUiCallback<?>> providerProvider;

	private final Provider<CtaProvider> ctaProvider;

	private final Provider<CtaProvider> ctaProviderSecondRowProvider;

	public CtaItemsFactory(Provider<FacilityUiCallback<?>> providerProvider,
			Provider<CtaProvider> ctaProvider, Provider<CtaProvider> ctaProviderSecondRowProvider) {
		this.providerProvider = providerProvider;
		this.ctaProvider = ctaProvider;
		this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
	}

	@Override
	public MelneTixBasicItems get() {
		// Same argument order as the other CTA item factories: callback, then primary provider,
		// then second-row provider.
		return newInstance(
				providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
	}

	public static CtaItemsFactory create(
			Provider<FacilityUiCallback<?>> providerProvider,
			Provider<CtaProvider> ctaProvider,
			Provider<CtaProvider> ctaProviderSecondRowProvider) {
		return new CtaItemsFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
	}

	public static MelneTixBasicItems newInstance(FacilityUiCallback<?> provider,
			CtaProvider ctaProvider, CtaProvider secondCtaProvider) {
		return new MelneTixBasicItems(provider, ctaProvider, secondCtaProvider);
	}
}
