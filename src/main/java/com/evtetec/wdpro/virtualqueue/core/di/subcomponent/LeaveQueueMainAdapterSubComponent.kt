/*
 * Dagger subcomponent that injects a LeaveQueueMainAdapter. VirtualQueueStackActivitySubComponent
 * supplies its builder, and its empty module means members resolve from that activity graph and
 * its ancestors.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.LeaveQueueMainAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.leave_queue.LeaveQueueMainAdapter
import dagger.Subcomponent

/** Leave Queue Main Adapter Sub Component */
@Subcomponent(modules = [LeaveQueueMainAdapterModule::class])
interface LeaveQueueMainAdapterSubComponent {
    fun inject(leaveQueueMainAdapter: LeaveQueueMainAdapter)

    /** Leave Queue Main Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun leaveQueueMainAdapterModule(leaveQueueMainAdapterModule: LeaveQueueMainAdapterModule): Builder
        // Builds a new, unscoped child graph each time.
        fun build(): LeaveQueueMainAdapterSubComponent
    }
}
