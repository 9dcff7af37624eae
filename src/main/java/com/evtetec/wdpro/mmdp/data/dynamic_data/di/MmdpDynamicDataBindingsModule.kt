/*
 * Dagger bindings that hand out one shared AssetUrlHelperImpl per component wherever an
 * AssetUrlHelper is injected.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di

import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelperImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class MmdpDynamicDataBindingsModule {
    @Singleton
    @Binds
    internal abstract fun bindAssetUrlHelper(assetUrlHelperImpl: AssetUrlHelperImpl): AssetUrlHelper
}
