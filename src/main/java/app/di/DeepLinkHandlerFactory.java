package app.di;

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;

import javax.inject.Provider;

/**
 * Provides the deep link {@link NavigationEntryProvider} built from the
 * {@link HkdlDeepLinkHandler}.
 *
 * <p>Host module: {@link DeepLinkModule}</p>
 */
public final class DeepLinkHandlerFactory implements dagger.internal.Factory<NavigationEntryProvider> {

    private final DeepLinkModule module;
    /**
     * Holds the handler provider. It is resolved only inside get(), never when the factory is
     * constructed.
     */
    private final Provider<HkdlDeepLinkHandler> providerProvider;

    public DeepLinkHandlerFactory(DeepLinkModule module,
            Provider<HkdlDeepLinkHandler> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static DeepLinkHandlerFactory create(DeepLinkModule module,
            Provider<HkdlDeepLinkHandler> hkdlDeepLinkHandlerProvider) {
        return new DeepLinkHandlerFactory(module, hkdlDeepLinkHandlerProvider);
    }

    @Override
    public NavigationEntryProvider get() {
        // Each call resolves a handler and asks the module again. This factory keeps no navigation
        // provider between calls.
        return provideDeepLinkHandler(module, providerProvider.get());
    }

    /**
     * Resolves the deep link navigation entry provider through the module.
     *
     * @param hkdlDeepLinkHandler the handler passed to the module.
     * @return the navigation entry provider supplied by the module.
     */
    public static NavigationEntryProvider provideDeepLinkHandler(DeepLinkModule module,
            HkdlDeepLinkHandler hkdlDeepLinkHandler) {
        // The module's result goes through c30.i_2.e before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultDeepLinkNavigationProvider(hkdlDeepLinkHandler));
    }
}
