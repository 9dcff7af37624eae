/*
 * Dagger subcomponent that injects a LeaveQueueFragment with LeaveQueueFragmentModule and
 * inherited bindings. Its builder is reached through VirtualQueueStackActivitySubComponent.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.LeaveQueueFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.LeaveQueueFragment
import dagger.Subcomponent

/** Leave Queue Fragment Sub Component */
@Subcomponent(modules = [LeaveQueueFragmentModule::class])
interface LeaveQueueFragmentSubComponent {
    fun inject(leaveQueueFragment: LeaveQueueFragment)

    /** Leave Queue Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun leaveQueueFragmentModule(leaveQueueFragmentModule: LeaveQueueFragmentModule): Builder
        fun build(): LeaveQueueFragmentSubComponent
    }
}
