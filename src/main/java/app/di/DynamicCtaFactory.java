/*
 * Dagger factory that turns a DynamicCtaProvider into the CtaProvider returned by
 * AppModule.provideCtaCompositeRow.
 */
package app.di;

import finder.cta2.CtaProvider;
import park.cta.DynamicCtaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicCtaFactory implements Factory<CtaProvider> {
    private final AppModule module;

    /**
     * Queried on every get(), so the module receives whatever instance this Provider's scope
     * currently yields.
     */
    private final Provider<DynamicCtaProvider> dynamicCTAProvider;

    public DynamicCtaFactory(AppModule module,
                             Provider<DynamicCtaProvider> dynamicCTAProvider) {
        this.module = module;
        this.dynamicCTAProvider = dynamicCTAProvider;
    }

    public static DynamicCtaFactory create(AppModule module,
                                           Provider<DynamicCtaProvider> dynamicCTAProvider) {
        return new DynamicCtaFactory(module, dynamicCTAProvider);
    }

    public static CtaProvider provideDynamicCta(AppModule module, DynamicCtaProvider dynamicCTA) {
        // A null CtaProvider from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCtaCompositeRow(dynamicCTA));
    }

    @Override
    public CtaProvider get() {
        // No caching: a second get() calls the module again.
        return provideDynamicCta(module, dynamicCTAProvider.get());
    }
}
