/*
 * Builds the "photoPassCategory" FacetAdapter for the PHOTOPASS_CATEGORY facet. Each get() fetches
 * a Context and calls providePhotoPassCategoryOption, which constructs a new adapter.
 */
package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPassCategoryFactory implements Factory<FacetAdapter> {
    private final AdapterModule module;

    /**
     * Source of the Context passed into every new adapter.
     */
    private final Provider<Context> contextProvider;

    public PhotoPassCategoryFactory(AdapterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static PhotoPassCategoryFactory create(AdapterModule module, Provider<Context> contextProvider) {
        return new PhotoPassCategoryFactory(module, contextProvider);
    }


    @Override
    public FacetAdapter get() {
        return proxyProvidePhotoPassCategoryOption(module, contextProvider.get());
    }

    public static FacetAdapter proxyProvidePhotoPassCategoryOption(
            AdapterModule instance,
            Context context) {
        // Passes for the module shown, because that method returns a newly constructed adapter.
        return Preconditions.checkNotNullFromProvides(instance.providePhotoPassCategoryOption(context));
    }
}
