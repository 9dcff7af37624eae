package app.di.adapter;

import javax.inject.Provider;

import c30.e_2;
import c30.i_2;

/**
 * Binds the MelneTixRenlaTixItems as the attraction DetailSectionsProvider. The module returns
 * it unchanged, so sharing depends on the provider.
 */
public final class AttractionDetailConfigFactory implements e_2<DetailSectionsProvider> {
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
    public DetailSectionsProvider get() {
        return proxyProvideAttractionDetailConfig(module, attractionDetailConfigProvider.get());
    }

    public static DetailSectionsProvider proxyProvideAttractionDetailConfig(
            AdapterModule instance,
            MelneTixRenlaTixItems renlaTixConfig) {
        return i_2.e(instance.provideAttractionDetailConfig(renlaTixConfig));
    }
}
