/*
 * Gives the key-25016 delegate by passing the "merchandise" FacetAdapter from the provider to
 * provideMerchandiseAdapter, which returns it as a ViewHolderDelegate.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class MerchandiseAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    private final Provider<FacetAdapter> merchandiseAdapterProvider;

    public MerchandiseAdapterFactory(AdapterModule module, Provider<FacetAdapter> merchandiseAdapterProvider) {
        this.module = module;
        this.merchandiseAdapterProvider = merchandiseAdapterProvider;
    }


    public static MerchandiseAdapterFactory create(AdapterModule module, Provider<FacetAdapter> merchandiseAdapterProvider) {
        return new MerchandiseAdapterFactory(module, merchandiseAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideMerchandiseAdapter(module, merchandiseAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideMerchandiseAdapter(AdapterModule instance,
                                                                    FacetAdapter facetAdapter) {
        // Throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(instance.provideMerchandiseAdapter(facetAdapter));
    }
}
