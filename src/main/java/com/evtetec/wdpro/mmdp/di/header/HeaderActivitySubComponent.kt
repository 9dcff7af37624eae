package com.evtetec.wdpro.mmdp.di.header

import com.evtetec.wdpro.mmdp.common.MmdpFoundationActivity
import com.evtetec.wdpro.mmdp.common.MmdpStackActivity
import com.evtetec.wdpro.mmdp.di.scope.ActivityCommonScope
import dagger.Subcomponent

/**
 * This is similar to [MmdpActivitySubComponent] except it is used by the activities that are part
 * of the "header" subset of activities.
 */
@ActivityCommonScope
@Subcomponent(modules = [HeaderActivityModule::class])
interface HeaderActivitySubComponent {
    /**
     * Creates the child component for the flow activities from a module holding the activity and
     * its navigator.
     */
    operator fun plus(module: MmdpActivityModule): MmdpActivitySubComponent
    fun inject(activity: MmdpStackActivity)
    fun inject(activity: MmdpFoundationActivity)
}
