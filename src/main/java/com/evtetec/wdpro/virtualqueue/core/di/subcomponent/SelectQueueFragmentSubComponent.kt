/*
 * Dagger subcomponent that injects a SelectQueueFragment with SelectQueueFragmentModule and
 * bindings inherited through VirtualQueueStackActivitySubComponent, which exposes its builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.SelectQueueFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.SelectQueueFragment
import dagger.Subcomponent

/** Select Queue Fragment Sub Component */
@Subcomponent(modules = [SelectQueueFragmentModule::class])
interface SelectQueueFragmentSubComponent {
    fun inject(selectQueueFragment: SelectQueueFragment)

    /** Select Queue Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // Supply the module, or let Dagger create it if it has a no-arg constructor, then call
        // build().
        fun selectQueueFragmentModule(selectQueueFragmentModule: SelectQueueFragmentModule): Builder
        fun build(): SelectQueueFragmentSubComponent
    }
}
