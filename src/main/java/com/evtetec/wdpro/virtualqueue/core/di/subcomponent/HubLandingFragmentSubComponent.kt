/*
 * Dagger subcomponent that injects a HubLandingFragment from HubLandingFragmentModule and ancestor
 * bindings. VirtualQueueStackActivitySubComponent hands out its builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.HubLandingFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.HubLandingFragment
import dagger.Subcomponent

/** Hub Landing Fragment Sub Component */
@Subcomponent(modules = [HubLandingFragmentModule::class])
interface HubLandingFragmentSubComponent {
    fun inject(hubLandingFragment: HubLandingFragment)

    /** Hub Landing Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun hubLandingFragmentModule(hubLandingFragmentModule: HubLandingFragmentModule): Builder
        fun build(): HubLandingFragmentSubComponent
    }
}
