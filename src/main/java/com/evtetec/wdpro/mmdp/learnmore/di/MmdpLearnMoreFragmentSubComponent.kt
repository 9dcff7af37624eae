/*
 * Dagger subcomponent that injects MmdpLearnMoreFragment from MmdpLearnMoreModule. Its builder
 * must receive that module, built with the fragment, before build().
 */
package com.evtetec.wdpro.mmdp.learnmore.di

import com.evtetec.wdpro.mmdp.learnmore.MmdpLearnMoreFragment
import dagger.Subcomponent

@Subcomponent(
    modules = [MmdpLearnMoreModule::class]
)
interface MmdpLearnMoreFragmentSubComponent {

    fun inject(fragment: MmdpLearnMoreFragment)

    @Subcomponent.Builder
    interface Builder {
        fun learnMoreModule(module: MmdpLearnMoreModule): Builder
        fun build(): MmdpLearnMoreFragmentSubComponent
    }
}
