/*
 * Dagger subcomponent that injects a ConfirmationFragment through the builder getter on
 * VirtualQueueStackActivitySubComponent. ConfirmationFragmentModule is empty, so the fragment's
 * dependencies come from ancestor graphs.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.ConfirmationFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.ConfirmationFragment
import dagger.Subcomponent

/** Confirmation Fragment Sub Component */
@Subcomponent(modules = [ConfirmationFragmentModule::class])
interface ConfirmationFragmentSubComponent {
    fun inject(confirmationFragment: ConfirmationFragment)

    /** Confirmation Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // May be skipped, because Dagger then constructs the no-arg module itself.
        fun confirmationFragmentModule(confirmationFragmentModule: ConfirmationFragmentModule): Builder
        fun build(): ConfirmationFragmentSubComponent
    }
}
