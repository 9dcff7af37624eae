/*
 * Dagger subcomponent for the all-set fragment. The builder must receive a
 * MmdpAllSetFragmentModule, which needs the fragment, before build and inject are called.
 */
package com.evtetec.wdpro.mmdp.allset.di

import com.evtetec.wdpro.mmdp.allset.MmdpAllSetFragment
import dagger.Subcomponent

@Subcomponent(modules = [MmdpAllSetFragmentModule::class])
interface MmdpAllSetFragmentSubComponent {

    fun inject(fragment: MmdpAllSetFragment)

    @Subcomponent.Builder
    interface Builder {

        fun allSetModule(module: MmdpAllSetFragmentModule): Builder

        fun build(): MmdpAllSetFragmentSubComponent
    }
}
