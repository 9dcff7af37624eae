/*
 * Dagger factory for the MAImageLoader binding. It takes a MADefaultImageLoader from its provider
 * and hands it to the provider method of the module. get() resolves the loader anew on each call,
 * and the static method can be called directly with a loader that is already resolved.
 */
package com.evtetec.wdpro.mmdp.di.assets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader;
import com.evtetec.wdpro.ma.support.images.MAImageLoader;

import javax.inject.Provider;

public final class MmdpAssetsModule_ProvideMAImageTypeRendererWithImageLoader$mmdp_lib_releaseFactory implements Factory<MAImageLoader> {
    private final Provider<MADefaultImageLoader> defaultLoaderProvider;
    private final MmdpAssetsModule module;

    public MmdpAssetsModule_ProvideMAImageTypeRendererWithImageLoader$mmdp_lib_releaseFactory(MmdpAssetsModule module, Provider<MADefaultImageLoader> defaultLoaderProvider) {
        this.module = module;
        this.defaultLoaderProvider = defaultLoaderProvider;
    }

    @Override // javax.inject.Provider
    public MAImageLoader get() {
        // defaultLoaderProvider is resolved here rather than at construction, so building the
        // factory does not create a loader.
        return provideMAImageTypeRendererWithImageLoader$mmdp_lib_release(this.module, this.defaultLoaderProvider.get());
    }

    public static MmdpAssetsModule_ProvideMAImageTypeRendererWithImageLoader$mmdp_lib_releaseFactory create(MmdpAssetsModule module, Provider<MADefaultImageLoader> defaultLoaderProvider) {
        return new MmdpAssetsModule_ProvideMAImageTypeRendererWithImageLoader$mmdp_lib_releaseFactory(module, defaultLoaderProvider);
    }

    public static MAImageLoader provideMAImageTypeRendererWithImageLoader$mmdp_lib_release(MmdpAssetsModule instance, MADefaultImageLoader defaultLoader) {
        // Throws NullPointerException if the module method returns null, so a null loader never
        // reaches the places it is injected.
        return Preconditions.checkNotNullFromProvides(instance.provideMAImageTypeRendererWithImageLoader$mmdp_lib_release(defaultLoader));
    }
}
