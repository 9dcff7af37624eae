/*
 * Supplies the header dependencies from the FragmentActivity given at construction. Each binding
 * carries ActivityCommonScope, so one HeaderActivitySubComponent hands the same instance to every
 * header fragment that asks for it.
 */
package com.evtetec.wdpro.mmdp.di.header

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifier
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifierImpl
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.di.scope.ActivityCommonScope
import dagger.Module
import dagger.Provides

/**
 * This module is to be used by any Activity that contains header elements. It provides injectable
 * dependencies used by header fragment(s).
 */
@Module
class HeaderActivityModule(val activity: FragmentActivity) {

    /**
     * The ViewModel is keyed to the activity, so every fragment asking through this activity gets
     * the same HeaderViewModel, and it survives configuration changes like any activity-owned
     * ViewModel.
     */
    @ActivityCommonScope
    @JvmName("provideHeaderActions\$mmdp_lib_release")
    @Provides
    internal fun provideHeaderActions(
        factory: ViewModelFactory<HeaderViewModel>
    ): HeaderActions =
        ViewModelProviders.of(activity, factory).get(HeaderViewModel::class.java)

    /**
     * Binds the notifier interface to its implementation, which Dagger builds itself.
     */
    @ActivityCommonScope
    @JvmName("provideNavigationNotifier\$mmdp_lib_release")
    @Provides
    internal fun provideNavigationNotifier(
        navigationNotifier: MmdpBackNavigationNotifierImpl
    ): MmdpBackNavigationNotifier = navigationNotifier
}
