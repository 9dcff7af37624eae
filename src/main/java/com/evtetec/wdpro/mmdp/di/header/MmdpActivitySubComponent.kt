/*
 * Joins MmdpActivityModule with the UI data, repository and connectivity modules into the graph
 * that the Stack and Foundation flow activities inject from. It is created from
 * HeaderActivitySubComponent through plus(MmdpActivityModule), so it can also use the scoped
 * header bindings of that parent.
 */
package com.evtetec.wdpro.mmdp.di.header

import com.evtetec.wdpro.ma.support.connectivity.di.MagicAccessConnectivityStatusModule
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentSubComponent
import com.evtetec.wdpro.mmdp.data.di.MmdpUiDataBindingsModule
import com.evtetec.wdpro.mmdp.data.repositories.di.MmdpUiDataRepositoriesModule
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowActivity
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentSubComponent
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreFragmentSubComponent
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesSubComponent
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionFragmentSubComponent
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import dagger.Subcomponent

/**
 * This sub-component is to be used by activities that have header elements. It holds the injectable
 * dependencies for them and injects into both the Stack and Foundation flow activities.
 */
@Subcomponent(
    modules = [
        MmdpActivityModule::class,
        MmdpUiDataBindingsModule::class,
        MmdpUiDataRepositoriesModule::class,
        MagicAccessConnectivityStatusModule::class,
    ]
)
/**
 * Has no scope of its own, so it sees the parent's ActivityCommonScope bindings as well as its own
 * unscoped ones.
 */
interface MmdpActivitySubComponent {
    /**
     * Each call returns a builder for a new landing fragment subcomponent that inherits every
     * binding here.
     */
    fun landingFragmentComponent(): MmdpLandingFragmentSubComponent.Builder
    fun partySelectionFragmentComponent(): MmdpPartySelectionFragmentSubComponent.Builder
    fun managePassesFragmentComponent(): MmdpManagePassesSubComponent.Builder
    fun learnMoreFragmentComponent(): MmdpLearnMoreFragmentSubComponent.Builder
    fun allSetFragmentComponent(): MmdpAllSetFragmentSubComponent.Builder

    /**
     * Fills the injected members of the Stack flow activity from this graph.
     */
    fun inject(activity: MmdpStackFlowActivity)
    fun inject(activity: MmdpFoundationFlowActivity)
}
