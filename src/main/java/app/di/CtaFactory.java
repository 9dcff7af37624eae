/*
 * Dagger factory that builds the AttractionFinderItemsProvider from a FacilityUiCallbackDefault
 * and two CtaProvider instances, the second of which goes into the module's second-row position.
 * get() draws all three from their Providers and passes them to
 * AppModule.provideAttractionFinderItemsProvider.
 */
package app.di;

import app.di.adapter.AttractionFinderItemsProvider;
import app.facilities.ui.FacilityUiCallback;
import finder.cta2.CtaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtaFactory implements Factory<AttractionFinderItemsProvider> {
    private final AppModule module;

    private final Provider<FacilityUiCallback.FacilityUiCallbackDefault> providerProvider;

    /**
     * Both CtaProvider fields have the same type, and the binding each one receives is decided
     * where the factory is created. Swapping the two arguments to create() still compiles but
     * exchanges the rows.
     */
    private final Provider<CtaProvider> ctaProvider;

    private final Provider<CtaProvider> ctaProviderSecondRowProvider;

    public CtaFactory(AppModule module,
                      Provider<FacilityUiCallback.FacilityUiCallbackDefault> providerProvider,
                      Provider<CtaProvider> ctaProvider,
                      Provider<CtaProvider> ctaProviderSecondRowProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
        this.ctaProvider = ctaProvider;
        this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
    }

    public static CtaFactory create(AppModule module,
                                    Provider<FacilityUiCallback.FacilityUiCallbackDefault> providerProvider,
                                    Provider<CtaProvider> ctaProvider,
                                    Provider<CtaProvider> ctaProviderSecondRowProvider) {
        return new CtaFactory(module, providerProvider, ctaProvider, ctaProviderSecondRowProvider);
    }

    public static AttractionFinderItemsProvider provideCta(AppModule module,
                                                           FacilityUiCallback.FacilityUiCallbackDefault provider,
                                                           CtaProvider cta,
                                                           CtaProvider ctaSecondRow) {
        // The argument order here fixes which CtaProvider lands in the second-row slot of the
        // module method; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAttractionFinderItemsProvider(provider, cta, ctaSecondRow));
    }

    @Override
    public AttractionFinderItemsProvider get() {
        // Each call pulls all three dependencies again, in the order callback, first CtaProvider,
        // second-row CtaProvider.
        return provideCta(module, providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
    }
}
