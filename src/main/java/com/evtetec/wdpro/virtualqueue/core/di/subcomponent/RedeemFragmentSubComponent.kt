/*
 * Dagger subcomponent that injects a RedeemFragment through RedeemFragmentModule and inherited
 * bindings. Its builder comes from VirtualQueueStackActivitySubComponent.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.RedeemFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.RedeemFragment
import dagger.Subcomponent

/** Redeem Fragment Sub Component */
@Subcomponent(modules = [RedeemFragmentModule::class])
interface RedeemFragmentSubComponent {
    fun inject(redeemFragment: RedeemFragment)

    /** Redeem Fragment Subcomponent Builder */
    @Subcomponent.Builder
    interface Builder {
        // Hand in a module instance before build() if the module needs constructor arguments.
        fun redeemFragmentModule(redeemFragmentModule: RedeemFragmentModule): Builder
        fun build(): RedeemFragmentSubComponent
    }
}
