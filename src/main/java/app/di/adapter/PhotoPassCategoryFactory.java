package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import c30.e_2;
import c30.i_2;

/**
 * Each get() constructs a new FacetAdapter for PHOTOPASS_CATEGORY. The "photoPassCategory"
 * qualifier is applied outside this class.
 */
public final class PhotoPassCategoryFactory implements e_2<FacetAdapter> {
    private final AdapterModule module;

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
        return i_2.e(instance.providePhotoPassCategoryOption(context));
    }
}
