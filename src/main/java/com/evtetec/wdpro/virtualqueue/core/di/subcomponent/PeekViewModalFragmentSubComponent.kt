/*
 * Dagger subcomponent that injects a PeekViewModalFragment. Both activity subcomponents offer its
 * builder, and the graph it builds inherits from whichever parent supplied that builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.PeekViewModalFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.PeekViewModalFragment
import dagger.Subcomponent

/** Peek View Modal Fragment Sub Component */
@Subcomponent(modules = [PeekViewModalFragmentModule::class])
interface PeekViewModalFragmentSubComponent {

    fun inject(peekViewModalFragment: PeekViewModalFragment)

    /** Peek View Modal Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // Takes the empty PeekViewModalFragmentModule and may be skipped.
        fun peekViewFragmentModule(peekViewFragmentModule: PeekViewModalFragmentModule): Builder
        fun build(): PeekViewModalFragmentSubComponent
    }
}
