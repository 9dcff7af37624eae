/*
 * Dagger subcomponent that injects a CreatePartyFragment using CreatePartyFragmentModule plus
 * bindings inherited from the stack activity subcomponent, which exposes this builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.CreatePartyFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.CreatePartyFragment
import dagger.Subcomponent

/** Create Party Fragment Sub Component */
@Subcomponent(modules = [CreatePartyFragmentModule::class])
interface CreatePartyFragmentSubComponent {
    fun inject(createPartyFragment: CreatePartyFragment)

    /** Create Party Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // Set the module before build(); inject then works on the built graph.
        fun createPartyFragmentModule(createPartyFragmentModule: CreatePartyFragmentModule): Builder
        fun build(): CreatePartyFragmentSubComponent
    }
}
