/*
 * Dagger subcomponent that injects a SelectQueueCardAdapter. Unlike the empty adapter modules,
 * SelectQueueCardAdapterModule binds SelectQueueCard, so a SelectQueueCard member gets a new
 * SelectQueueCardImpl on each injection.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.SelectQueueCardAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueCardAdapter
import dagger.Subcomponent

/** Select Queue Card Adapter Sub Component */
@Subcomponent(modules = [SelectQueueCardAdapterModule::class])
interface SelectQueueCardAdapterSubComponent {
    /**
     * Other members resolve from the stack activity graph and its ancestors.
     */
    fun inject(selectQueueCardAdapter: SelectQueueCardAdapter)

    /** Select Queue Card Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun selectQueueCardAdapterModule(selectQueueCardAdapterModule: SelectQueueCardAdapterModule): Builder
        fun build(): SelectQueueCardAdapterSubComponent
    }
}
