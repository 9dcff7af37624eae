/*
 * Constructs a ScheduleFinderItemsProvider directly, without the module, from a FacilityUiCallback
 * and two CtaProviders pulled from providers on each get(). AdapterModule registers that type
 * under FacilityCategory.TOURS.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.facilities.ui.FacilityUiCallback;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class OfferingsCtaFactory implements Factory<ScheduleFinderItemsProvider> {
    /**
     * Supplies the FacilityUiCallback, which is the first constructor argument.
     */
    private final Provider<FacilityUiCallback<?>> providerProvider;

    private final Provider<CtaProvider> ctaProvider;

    /**
     * Both CtaProvider providers have the same type, so only the argument order in create and in
     * the constructor decides which one becomes the second-row provider. This one feeds the third
     * argument.
     */
    private final Provider<CtaProvider> ctaProviderSecondRowProvider;

    public OfferingsCtaFactory(Provider<FacilityUiCallback<?>> providerProvider,
                               Provider<CtaProvider> ctaProvider,
                               Provider<CtaProvider> ctaProviderSecondRowProvider) {
        this.providerProvider = providerProvider;
        this.ctaProvider = ctaProvider;
        this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
    }


    public static OfferingsCtaFactory create(Provider<FacilityUiCallback<?>> facilityUiCallbackProvider, Provider<CtaProvider> ctaProvider, Provider<CtaProvider> ctaProviderSecondRowProvider) {
        return new OfferingsCtaFactory(facilityUiCallbackProvider, ctaProvider, ctaProviderSecondRowProvider);
    }


    @Override
    public ScheduleFinderItemsProvider get() {
        // Queries all three providers on every call, so each get() builds a new
        // ScheduleFinderItemsProvider from fresh lookups.
        return proxyNewInstance(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
    }

    public static ScheduleFinderItemsProvider proxyNewInstance(FacilityUiCallback<?> facilityUiCallback, CtaProvider ctaProvider, CtaProvider ctaProviderSecondRow) {
        // Needs no null check, because a constructor call cannot yield null.
        return new ScheduleFinderItemsProvider(facilityUiCallback, ctaProvider, ctaProviderSecondRow);
    }
}
