/*
 * Subcomponent that injects the manage-passes fragment from both modules.
 */
package com.evtetec.wdpro.mmdp.manage.di

import com.evtetec.wdpro.mmdp.manage.MmdpManagePassesFragment
import dagger.Subcomponent

@Subcomponent(
    modules = [
        MmdpManagePassesModule::class,
        MmdpManagePassesNfcDisabledDialogModule::class]
)
interface MmdpManagePassesSubComponent {

    fun inject(managePassesFragment: MmdpManagePassesFragment)

    @Subcomponent.Builder
    interface Builder {

        // The fragment-holding module lacks a no-argument constructor, so it must be set before
        // build().
        fun managePassesModule(module: MmdpManagePassesModule): Builder
        fun build(): MmdpManagePassesSubComponent
    }

}
