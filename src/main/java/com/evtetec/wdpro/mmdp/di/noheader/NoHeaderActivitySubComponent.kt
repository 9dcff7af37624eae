/*
 * Dependency graph for activities without a header. It joins its own module with the UI data
 * binding and repository modules, and no MmdpActivityModule.
 */
package com.evtetec.wdpro.mmdp.di.noheader

import com.evtetec.wdpro.mmdp.changetheme.MmdpChangeThemeActivity
import com.evtetec.wdpro.mmdp.changetheme.di.MmdpChangeThemeSubComponent
import com.evtetec.wdpro.mmdp.data.di.MmdpUiDataBindingsModule
import com.evtetec.wdpro.mmdp.data.repositories.di.MmdpUiDataRepositoriesModule
import com.evtetec.wdpro.mmdp.di.scope.ActivityCommonScope
import dagger.Subcomponent

/**
 * This sub-component is to be used by activities that do not have header elements, such as
 * [com.evtetec.wdpro.mmdp.changetheme.MmdpChangeThemeActivity].
 */
@ActivityCommonScope
@Subcomponent(
    modules = [
        NoHeaderActivitySubComponentsModules::class,
        MmdpUiDataBindingsModule::class,
        MmdpUiDataRepositoriesModule::class,
    ]
)
interface NoHeaderActivitySubComponent {
    /**
     * Returns a builder for the change-theme child component, which inherits these bindings.
     */
    fun changeDesignComponent(): MmdpChangeThemeSubComponent.Builder

    fun inject(changeThemeActivity: MmdpChangeThemeActivity)
}
