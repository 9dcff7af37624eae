/*
 * Dagger subcomponent that injects a DetailFragment using DetailFragmentModule plus inherited
 * bindings. Its builder comes from VirtualQueueFoundationActivitySubComponent.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.DetailFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.DetailFragment
import dagger.Subcomponent

/** Detail Fragment Sub Component */
@Subcomponent(modules = [DetailFragmentModule::class])
interface DetailFragmentSubComponent {
    fun inject(detailFragment: DetailFragment)

    /** Detail Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun detailFragmentModule(detailFragmentModule: DetailFragmentModule): Builder
        // Returns a fresh subcomponent on each call.
        fun build(): DetailFragmentSubComponent
    }
}
