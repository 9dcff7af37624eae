/*
 * Dagger subcomponent that injects a ConflictGuestAdapter. Its module adds nothing, so members
 * resolve from the stack activity subcomponent and the graphs above it.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.ConflictGuestAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.conflict.ConflictGuestAdapter
import dagger.Subcomponent

@Subcomponent(modules = [ConflictGuestAdapterModule::class])
interface ConflictGuestAdapterSubComponent {
    fun inject(conflictGuestAdapter: ConflictGuestAdapter)

    @Subcomponent.Builder
    interface Builder {
        fun conflictGuestAdapterModule(conflictGuestAdapterModule: ConflictGuestAdapterModule): Builder
        // Each call returns a separate graph.
        fun build(): ConflictGuestAdapterSubComponent
    }
}
