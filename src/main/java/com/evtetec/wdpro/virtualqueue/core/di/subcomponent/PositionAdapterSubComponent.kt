/*
 * Dagger subcomponent that injects a PositionAdapter under either activity subcomponent, since
 * both expose its builder. The empty module leaves all members to inherited bindings.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.PositionAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PositionAdapter
import dagger.Subcomponent

/** Position Adapter Sub Component */
@Subcomponent(modules = [PositionAdapterModule::class])
interface PositionAdapterSubComponent {
    fun inject(positionAdapter: PositionAdapter)

    /** Position Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun positionAdapterModule(positionAdapterModule: PositionAdapterModule): Builder
        // New graph per call.
        fun build(): PositionAdapterSubComponent
    }
}
