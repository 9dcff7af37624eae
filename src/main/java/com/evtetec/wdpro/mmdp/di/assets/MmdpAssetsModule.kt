/*
 * Dagger module that supplies the asset rendering bindings and pulls in the drawable spec module.
 * Each interface binding returns the injected default implementation as it is, and the icon color
 * is a fixed resource.
 */
package com.evtetec.wdpro.mmdp.di.assets

import com.evtetec.wdpro.ma.support.assets.view.di.MAAssetViewImageRendererLoader
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.assets.view.factory.MADefaultAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import com.evtetec.wdpro.ma.support.images.drawable.spec.di.MADrawableSpecModule
import com.evtetec.wdpro.ma.support.images.peptasia.di.DefaultPeptasiaIconColor
import com.evtetec.wdpro.mmdp.R
import dagger.Module
import dagger.Provides

@Module(includes = [MADrawableSpecModule::class])
class MmdpAssetsModule {
    /**
     * Binds the renderer factory interface to the injected default factory instance.
     */
    @Provides
    @JvmName("provideAssetTypeRendererFactory\$mmdp_lib_release")
    internal fun provideAssetTypeRendererFactory(
        defaultRenderersFactory: MADefaultAssetTypeRendererFactory
    ) : MAAssetTypeRendererFactory {
        return defaultRenderersFactory
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    @Provides
    @DefaultPeptasiaIconColor
    @JvmName("provideDefaultPeptasiaIconColor\$mmdp_lib_release")
    internal fun provideDefaultPeptasiaIconColor(): Int = R.color.disney_blue

    /**
     * The qualifier keeps this image loader binding separate from any unqualified MAImageLoader.
     */
    @Provides
    @MAAssetViewImageRendererLoader
    @JvmName("provideMAImageTypeRendererWithImageLoader\$mmdp_lib_release")
    internal fun provideMAImageTypeRendererWithImageLoader(
        defaultLoader: MADefaultImageLoader
    ): MAImageLoader {
        return defaultLoader
    }
}
