/*
 * Provides the theme cache and its visibility configuration as singletons. provideThemeCache
 * builds MmdpThemesCache from an injected AssetUrlHelper and CrashHelper. It also passes in the
 * MmdpThemeVisibilityConfiguration that provideVisibilityThemeConfiguration exposes, so the cache
 * and any other consumer share one configuration instance.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di

import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfigurationImpl
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import app.tracking.CrashHelper

@Module
class MmdpDynamicDataCacheModule {

    @Provides
    @Singleton
    @JvmName("provideThemeCache\$mmdp_data_release")
    internal fun provideThemeCache(
        assetUrlHelper: AssetUrlHelper,
        visibilityConfiguration: MmdpThemeVisibilityConfiguration,
        crashHelper: CrashHelper
    ): MmdpThemesCache =
        MmdpThemesCache(
            assetUrlHelper = assetUrlHelper,
            crashHelper = crashHelper,
            visibleThemeConfiguration = visibilityConfiguration
        )

    /**
     * Returning impl unchanged binds the injected MmdpThemeVisibilityConfigurationImpl to its
     * interface type, so requests for the interface get that implementation.
     */
    @Provides
    @Singleton
    @JvmName("provideVisibilityThemeConfiguration\$mmdp_data_release")
    internal fun provideVisibilityThemeConfiguration(
        impl: MmdpThemeVisibilityConfigurationImpl
    ): MmdpThemeVisibilityConfiguration = impl
}
