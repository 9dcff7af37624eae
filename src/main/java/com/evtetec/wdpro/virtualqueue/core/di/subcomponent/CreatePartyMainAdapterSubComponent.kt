/*
 * Dagger subcomponent that injects a CreatePartyMainAdapter. Its builder comes from
 * VirtualQueueStackActivitySubComponent, and the empty module leaves every injected member to
 * ancestor bindings.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.CreatePartyMainAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.create_party.CreatePartyMainAdapter
import dagger.Subcomponent

/** Create Party Main Adapter Sub Component */
@Subcomponent(modules = [CreatePartyMainAdapterModule::class])
interface CreatePartyMainAdapterSubComponent {
    /**
     * If a binding for one of the adapter's members is missing, Dagger's compile-time check fails.
     */
    fun inject(createPartyMainAdapter: CreatePartyMainAdapter)

    /** Create Party Main Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun createPartyMainAdapterModule(CreatePartyMainAdapterModule: CreatePartyMainAdapterModule): Builder
        fun build(): CreatePartyMainAdapterSubComponent
    }
}
