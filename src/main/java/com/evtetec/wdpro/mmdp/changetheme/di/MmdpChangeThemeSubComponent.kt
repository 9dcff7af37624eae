package com.evtetec.wdpro.mmdp.changetheme.di

import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet
import com.evtetec.wdpro.mmdp.di.scope.ViewScope
import dagger.Subcomponent

/**
 * Subcomponent provides dependencies for the view component and its child dependencies
 */
@ViewScope
@Subcomponent(modules = [MmdpChangeDesignModule::class])
interface MmdpChangeThemeSubComponent {

    /**
     * MmdpChangeDesignModule takes constructor arguments, so Dagger cannot create it and build()
     * fails unless changeThemeModule was called first.
     */
    @Subcomponent.Builder
    interface Builder {
        fun changeThemeModule(changeDesignModule: MmdpChangeDesignModule): Builder
        fun build(): MmdpChangeThemeSubComponent
    }

    /**
     * Injects the dependencies through to the [MmdpChangeThemeBottomSheet] view
     * @param changeThemeView view on which dependencies will be injected
     */
    fun inject(changeThemeView: MmdpChangeThemeBottomSheet)
}
