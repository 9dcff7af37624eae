/*
 * Dagger subcomponent that injects VirtualQueueFoundationActivity and hands out builders for seven
 * child subcomponents. It installs no modules, so each child sees only ancestor bindings plus its
 * own module. The stack activity subcomponent also exposes four of these builders.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.VirtualQueueFoundationActivity
import dagger.Subcomponent

/** Virtual Queue Foundation Activity Sub Component */
@Subcomponent
interface VirtualQueueFoundationActivitySubComponent {

    fun inject(virtualQueueFoundationActivity: VirtualQueueFoundationActivity)


    /**
     * Each getter returns a new builder.
     */
    fun getDetailFragmentSubComponentBuilder(): DetailFragmentSubComponent.Builder

    fun getMyQueueFragmentSubComponentBuilder(): MyQueueFragmentSubComponent.Builder

    fun getPartyGuestAdapterSubComponentBuilder(): PartyGuestAdapterSubComponent.Builder

    fun getPeekViewModelFragmentSubComponentBuilder(): PeekViewModalFragmentSubComponent.Builder

    fun getPositionAdapterSubComponentBuilder(): PositionAdapterSubComponent.Builder

    fun getPushAlertAdapterSubComponentBuilder(): PushAlertAdapterSubComponent.Builder

    fun getVQSecretTapAdapterSubComponentBuilder(): VQSecretTapAdapterSubComponent.Builder


}
