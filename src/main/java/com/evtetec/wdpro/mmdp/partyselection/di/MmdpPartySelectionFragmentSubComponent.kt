/*
 * Declares the Dagger subcomponent that injects the party selection fragment. Both modules take
 * constructor arguments, so each must be passed to the builder before build().
 */
package com.evtetec.wdpro.mmdp.partyselection.di

import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment

import dagger.Subcomponent

@Subcomponent(modules = [MmdpPartySelectionFragmentModule::class, MmdpPartySelectionNfcDialogModule::class])
interface MmdpPartySelectionFragmentSubComponent {
    fun inject(fragment: MmdpPartySelectionFragment)

    @Subcomponent.Builder
    interface Builder {
        fun partySelectionModule(module: MmdpPartySelectionFragmentModule): Builder

        fun nfcDisabledDialogModule(module: MmdpPartySelectionNfcDialogModule): Builder

        fun build(): MmdpPartySelectionFragmentSubComponent
    }
}
