/*
 * Dagger factory for MelneTixMinimalItems. get fetches its three dependencies from their providers
 * at call time and hands them to newInstance, which constructs the object directly. create builds
 * the factory from the providers, and each get call yields a new instance.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.facilities.ui.FacilityUiCallback;
import finder.cta2.CtaProvider;
import dagger.internal.Factory;

/**
 * Builds a new MelneTixMinimalItems from a UI callback and two CTA providers, the second being
 * the second-row provider.
 */
public final class CtaItemsCompositeFactory implements Factory<MelneTixMinimalItems> {
	private final Provider<FacilityUiCallback<?>> providerProvider;

	private final Provider<CtaProvider> ctaProvider;

	private final Provider<CtaProvider> ctaProviderSecondRowProvider;

	public CtaItemsCompositeFactory(
			Provider<FacilityUiCallback<?>> providerProvider,
			Provider<CtaProvider> ctaProvider,
			Provider<CtaProvider> ctaProviderSecondRowProvider) {
		this.providerProvider = providerProvider;
		this.ctaProvider = ctaProvider;
		this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
	}

	@Override
	public MelneTixMinimalItems get() {
		// The primary CTA provider must come before the second-row one; both share a type, so the
		// compiler cannot catch them being swapped.
		return newInstance(
				providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
	}

	public static CtaItemsCompositeFactory create(
			Provider<FacilityUiCallback<?>> providerProvider,
			Provider<CtaProvider> ctaProvider,
			Provider<CtaProvider> ctaProviderSecondRowProvider) {
		return new CtaItemsCompositeFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
	}

	public static MelneTixMinimalItems newInstance(FacilityUiCallback<?> provider,
			CtaProvider ctaProvider, CtaProvider secondCtaProvider) {
		return new MelneTixMinimalItems(provider, ctaProvider, secondCtaProvider);
	}
}
