/*
 * Dagger subcomponent that injects a ReviewDetailsFragment via ReviewDetailsFragmentModule and
 * bindings from VirtualQueueStackActivitySubComponent, which hands out this builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.ReviewDetailsFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.ReviewDetailsFragment
import dagger.Subcomponent

/** Review Details Fragment Sub Component */
@Subcomponent(modules = [ReviewDetailsFragmentModule::class])
interface ReviewDetailsFragmentSubComponent {
    fun inject(reviewDetailsFragment: ReviewDetailsFragment)

    /** Review Details Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun reviewDetailFragmentModule(reviewDetailsFragmentModule: ReviewDetailsFragmentModule): Builder
        // Returns a distinct graph on each call.
        fun build(): ReviewDetailsFragmentSubComponent
    }
}
