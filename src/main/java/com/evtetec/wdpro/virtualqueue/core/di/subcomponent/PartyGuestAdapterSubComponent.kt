/*
 * Dagger subcomponent that injects a PartyGuestAdapter. Both the foundation and stack activity
 * subcomponents expose its builder, so the adapter can be injected under either one; its empty
 * module adds nothing.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.PartyGuestAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PartyGuestAdapter
import dagger.Subcomponent

/** Party Guest Adapter Sub Component */
@Subcomponent(modules = [PartyGuestAdapterModule::class])
interface PartyGuestAdapterSubComponent {
    fun inject(partyGuestAdapter: PartyGuestAdapter)

    /** Party Guest Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun partyGuestAdapterModule(partyGuestAdapterModule: PartyGuestAdapterModule): Builder
        fun build(): PartyGuestAdapterSubComponent
    }
}
