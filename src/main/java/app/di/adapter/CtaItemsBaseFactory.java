/*
 * Dagger factory for MelneTixViewItems. get fetches a UI callback, a primary CTA provider and a
 * second-row CTA provider from their providers at call time and passes them to newInstance, which
 * calls the constructor directly. Each get call constructs a new MelneTixViewItems.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.facilities.ui.FacilityUiCallback;
import finder.cta2.CtaProvider;
import dagger.internal.Factory;

/**
 * Builds a new MelneTixViewItems from a UI callback and two CTA providers, the second being
 * the second-row provider.
 */
public final class CtaItemsBaseFactory implements Factory<MelneTixViewItems> {
	private final Provider<FacilityUiCallback<?>> providerProvider;

	private final Provider<CtaProvider> ctaProvider;

	private final Provider<CtaProvider> ctaProviderSecondRowProvider;

	public CtaItemsBaseFactory(
			Provider<FacilityUiCallback<?>> providerProvider,
			Provider<CtaProvider> ctaProvider,
			Provider<CtaProvider> ctaProviderSecondRowProvider) {
		this.providerProvider = providerProvider;
		this.ctaProvider = ctaProvider;
		this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
	}

	@Override
	public MelneTixViewItems get() {
		// Argument order matters: both CTA providers have the same type, so swapping them still
		// compiles but changes which provider feeds the second row.
		return newInstance(
				providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
	}

	public static CtaItemsBaseFactory create(
			Provider<FacilityUiCallback<?>> providerProvider,
			Provider<CtaProvider> ctaProvider,
			Provider<CtaProvider> ctaProviderSecondRowProvider) {
		return new CtaItemsBaseFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
	}

	public static MelneTixViewItems newInstance(FacilityUiCallback<?> provider,
			CtaProvider ctaProvider, CtaProvider secondCtaProvider) {
		return new MelneTixViewItems(provider, ctaProvider, secondCtaProvider);
	}
}
