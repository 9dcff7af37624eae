/*
 * Creates the "merchandise" FacetAdapter for the MERCHANDISE facet from a Context, calling
 * provideMerchandiseOption anew on every get().
 */
package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchandiseFactory implements Factory<FacetAdapter> {
    private final AdapterModule module;

    /**
     * Supplies the Context that each new adapter is built with.
     */
    private final Provider<Context> contextProvider;

    public MerchandiseFactory(AdapterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static MerchandiseFactory create(AdapterModule module, Provider<Context> contextProvider) {
        return new MerchandiseFactory(module, contextProvider);
    }


    @Override
    public FacetAdapter get() {
        return proxyProvideMerchandiseOption(module, contextProvider.get());
    }

    public static FacetAdapter proxyProvideMerchandiseOption(AdapterModule instance,
                                                             Context context) {
        // Does not trip for the module shown, which always returns a newly constructed adapter.
        return Preconditions.checkNotNullFromProvides(instance.provideMerchandiseOption(context));
    }
}
