/*
 * Dagger subcomponent that injects a SelectLinkedGuestAdapter. Its builder is obtained from
 * VirtualQueueStackActivitySubComponent, and its module is empty.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.SelectLinkedGuestAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.common.SelectLinkedGuestAdapter
import dagger.Subcomponent

@Subcomponent(modules = [SelectLinkedGuestAdapterModule::class])
interface SelectLinkedGuestAdapterSubComponent {
    /**
     * Call this on a built instance; unresolved members fail at compile time.
     */
    fun inject(selectLinkedGuestAdapter: SelectLinkedGuestAdapter)

    @Subcomponent.Builder
    interface Builder {
        fun selectLinkedGuestAdapterModule(selectLinkedGuestAdapterModule: SelectLinkedGuestAdapterModule): Builder
        fun build(): SelectLinkedGuestAdapterSubComponent
    }
}
