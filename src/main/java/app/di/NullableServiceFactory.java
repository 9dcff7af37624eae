package app.di;

import plugin.registry.ItineraryCacheApiClient;

/**
 * Supplies a null {@link ItineraryCacheApiClient}; the module method is still invoked.
 *
 * <p>Host module: {@link AppModule}</p>
 */
public final class NullableServiceFactory implements dagger.internal.Factory {

    private final AppModule module;

    public NullableServiceFactory(AppModule module) {
        this.module = module;
    }

    public static NullableServiceFactory create(AppModule module) {
        return new NullableServiceFactory(module);
    }

    /**
     * The class implements raw e_2, so get() is typed Object. It always returns null, but only
     * after the module call has run.
     */
    @Override
    public Object get() {
        provide();
        return null;
    }

    /**
     * Calls the module and returns {@code null}.
     */
    public static ItineraryCacheApiClient provideNullableService(AppModule module) {
        // The return value of provideNoOpHandler is discarded; only the call itself is kept.
        module.provideNoOpHandler();
        return null;
    }

    public ItineraryCacheApiClient provide() {
        return provideNullableService(module);
    }
}
