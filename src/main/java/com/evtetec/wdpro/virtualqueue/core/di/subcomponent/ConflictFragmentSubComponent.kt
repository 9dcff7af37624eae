/*
 * Dagger subcomponent that injects a ConflictFragment with bindings from ConflictFragmentModule
 * and its ancestor graphs. VirtualQueueStackActivitySubComponent exposes its builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.ConflictFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.ConflictFragment
import dagger.Subcomponent

@Subcomponent(modules = [ConflictFragmentModule::class])
interface ConflictFragmentSubComponent {
    fun inject(conflictFragment: ConflictFragment)

    @Subcomponent.Builder
    interface Builder {
        fun conflictFragmentModule(conflictFragmentModule: ConflictFragmentModule): Builder
        fun build(): ConflictFragmentSubComponent
    }
}
