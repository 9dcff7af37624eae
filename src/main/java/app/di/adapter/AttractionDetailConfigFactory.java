/*
 * Supplies the DetailConfig stored under FacilityCategory.ATTRACTIONS. It pulls a
 * MelneTixRenlaTixItems from its provider and passes it through provideAttractionDetailConfig.
 */
package app.di.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the MelneTixRenlaTixItems as the attraction DetailConfig. The module returns
 * it unchanged, so sharing depends on the provider.
 */
public final class AttractionDetailConfigFactory implements Factory<DetailConfig> {
    /**
     * Held because provideAttractionDetailConfig is an instance method and needs a module to call.
     */
    private final AdapterModule module;

    private final Provider<MelneTixRenlaTixItems> attractionDetailConfigProvider;

    public AttractionDetailConfigFactory(AdapterModule module, Provider<MelneTixRenlaTixItems> attractionDetailConfigProvider) {
        this.module = module;
        this.attractionDetailConfigProvider = attractionDetailConfigProvider;
    }


    public static AttractionDetailConfigFactory create(AdapterModule module, Provider<MelneTixRenlaTixItems> attractionDetailConfigProvider) {
        return new AttractionDetailConfigFactory(module, attractionDetailConfigProvider);
    }


    @Override
    public DetailConfig get() {
        // Calls the provider's get() on every request; this factory caches nothing.
        return proxyProvideAttractionDetailConfig(module, attractionDetailConfigProvider.get());
    }

    public static DetailConfig proxyProvideAttractionDetailConfig(
            AdapterModule instance,
            MelneTixRenlaTixItems renlaTixConfig) {
        // A null from the module fails with NullPointerException instead of entering the map.
        return Preconditions.checkNotNullFromProvides(instance.provideAttractionDetailConfig(renlaTixConfig));
    }
}
