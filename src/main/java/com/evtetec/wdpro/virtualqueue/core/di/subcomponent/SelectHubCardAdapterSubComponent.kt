/*
 * Dagger subcomponent that injects a SelectHubCardAdapter. VirtualQueueStackActivitySubComponent
 * exposes its builder, and the empty SelectHubCardAdapterModule leaves the adapter's members to
 * ancestor bindings and @Inject constructors.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.SelectHubCardAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectHubCardAdapter
import dagger.Subcomponent

/** Select Hub Card Adapter Sub Component */
@Subcomponent(modules = [SelectHubCardAdapterModule::class])
interface SelectHubCardAdapterSubComponent {
    fun inject(selectHubCardAdapter: SelectHubCardAdapter)

    /** Select Hub Card Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // Optional; if it is not given, Dagger creates the no-arg module itself.
        fun selectHubCardAdapterModule(selectHubCardAdapterModule: SelectHubCardAdapterModule): Builder
        fun build(): SelectHubCardAdapterSubComponent
    }
}
