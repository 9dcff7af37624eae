/*
 * Dagger subcomponent that injects a PushAlertAdapter. VirtualQueueFoundationActivitySubComponent
 * exposes its builder and the stack activity subcomponent does not; its module contributes no
 * bindings.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.PushAlertAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PushAlertAdapter
import dagger.Subcomponent

/** Push Alert Adapter Sub Component */
@Subcomponent(modules = [PushAlertAdapterModule::class])
interface PushAlertAdapterSubComponent {
    fun inject(pushAlertAdapter: PushAlertAdapter)

    /** Push Alert Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun pushAlertAdapterModule(pushAlertAdapterModule: PushAlertAdapterModule): Builder
        fun build(): PushAlertAdapterSubComponent
    }
}
