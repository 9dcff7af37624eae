package com.evtetec.wdpro.mmdp.di

import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataScope
import com.evtetec.wdpro.mmdp.di.header.HeaderActivityModule
import com.evtetec.wdpro.mmdp.di.header.HeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponentsModules

/**
 * Adding a module builds the matching child subcomponent, which can use the bindings held in this
 * scope.
 */
@MmdpDynamicDataScope
interface MmdpUiSubComponent {
    operator fun plus(module: HeaderActivityModule): HeaderActivitySubComponent

    operator fun plus(module: NoHeaderActivitySubComponentsModules): NoHeaderActivitySubComponent
}
