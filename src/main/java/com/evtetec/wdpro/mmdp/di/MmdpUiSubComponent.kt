/*
 * Dagger subcomponent that groups the UI data, dynamic data, assets, design configuration and
 * party selection mapping modules under one scope. Activity-level subcomponents are created from
 * it by adding a header or no-header module, so they inherit these bindings.
 */
package com.evtetec.wdpro.mmdp.di

import com.evtetec.wdpro.mmdp.changetheme.di.MmdpChangeDesignConfigurationModule
import com.evtetec.wdpro.mmdp.data.di.MmdpUiDataModule
import com.evtetec.wdpro.mmdp.data.di.dynamic_data.MmdpDynamicDataModule
import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataScope
import com.evtetec.wdpro.mmdp.di.assets.MmdpAssetsModule
import com.evtetec.wdpro.mmdp.di.header.HeaderActivityModule
import com.evtetec.wdpro.mmdp.di.header.HeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponentsModules
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionMappers
import dagger.Subcomponent

/**
 * Scoped bindings in these modules live as long as one instance of this subcomponent.
 */
@MmdpDynamicDataScope
@Subcomponent(
    modules = [
        MmdpUiDataModule::class,
        MmdpDynamicDataModule::class,
        MmdpAssetsModule::class,
        MmdpChangeDesignConfigurationModule::class,
        MmdpPartySelectionMappers::class,
    ]
)
interface MmdpUiSubComponent {
    /**
     * Creates a child subcomponent for header activities that can also use every binding of this
     * subcomponent.
     */
    operator fun plus(module: HeaderActivityModule): HeaderActivitySubComponent

    operator fun plus(module: NoHeaderActivitySubComponentsModules): NoHeaderActivitySubComponent
}
