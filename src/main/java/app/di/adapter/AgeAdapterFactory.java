/*
 * Yields the key-25007 entry. It fetches the "age" FacetAdapter from its provider and returns it
 * through provideAgeAdapter as a ViewHolderDelegate, repeating both calls on every get().
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AgeAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    private final Provider<FacetAdapter> ageAdapterProvider;

    public AgeAdapterFactory(AdapterModule module, Provider<FacetAdapter> ageAdapterProvider) {
        this.module = module;
        this.ageAdapterProvider = ageAdapterProvider;
    }


    public static AgeAdapterFactory create(AdapterModule module, Provider<FacetAdapter> ageAdapterProvider) {
        return new AgeAdapterFactory(module, ageAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideAgeAdapter(module, ageAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideAgeAdapter(AdapterModule instance,
                                                            FacetAdapter ageAdapter) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAgeAdapter(ageAdapter));
    }
}
