/*
 * Dagger subcomponent that injects VirtualQueueStackActivity and exposes builders for the child
 * subcomponents of its fragments and adapters. It declares no modules, so children inherit only
 * the bindings its ancestors provide. To inject a target, take a builder here, set its module
 * where needed, call build(), then call inject.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.VirtualQueueStackActivity
import dagger.Subcomponent

/** Virtual Queue Stack Activity Sub Component */
@Subcomponent
interface VirtualQueueStackActivitySubComponent {

    fun inject(virtualQueueStackActivity: VirtualQueueStackActivity)


    /**
     * Each getter returns a fresh builder, so separate targets get separate child graphs.
     */
    fun getBarcodeAdapterSubComponentBuilder(): BarcodeAdapterSubComponent.Builder

    fun getConfirmationFragmentSubComponentBuilder(): ConfirmationFragmentSubComponent.Builder

    fun getConflictFragmentSubComponentBuilder(): ConflictFragmentSubComponent.Builder

    fun getConflictGuestAdapterSubComponentBuilder(): ConflictGuestAdapterSubComponent.Builder

    fun getCreatePartyFragmentSubComponentBuilder(): CreatePartyFragmentSubComponent.Builder

    fun getCreatePartyMainAdapterSubComponentBuilder(): CreatePartyMainAdapterSubComponent.Builder

    fun getHowToVisitFragmentSubComponentBuilder(): HowToVisitFragmentSubComponent.Builder

    fun getHubLandingFragmentSubComponentBuilder(): HubLandingFragmentSubComponent.Builder

    fun getIneligibleGuestAdapterSubComponentBuilder(): IneligibleGuestAdapterSubComponent.Builder

    fun getLeaveQueueFragmentSubComponentBuilder(): LeaveQueueFragmentSubComponent.Builder

    fun getLeaveQueueMainAdapterSubComponentBuilder(): LeaveQueueMainAdapterSubComponent.Builder

    /**
     * The foundation activity subcomponent also exposes the PartyGuest, PeekView, Position and
     * VQSecretTap builders; a child built from here inherits this graph, not that one.
     */
    fun getPartyGuestAdapterSubComponentBuilder(): PartyGuestAdapterSubComponent.Builder

    fun getPeekViewModelFragmentSubComponentBuilder(): PeekViewModalFragmentSubComponent.Builder

    fun getPositionAdapterSubComponentBuilder(): PositionAdapterSubComponent.Builder

    fun getRedeemFragmentSubComponentBuilder(): RedeemFragmentSubComponent.Builder

    fun getReviewDetailsFragmentSubComponentBuilder(): ReviewDetailsFragmentSubComponent.Builder

    fun getSelectHubCardAdapterSubComponentBuilder(): SelectHubCardAdapterSubComponent.Builder

    fun getSelectLinkedGuestAdapterSubComponentBuilder(): SelectLinkedGuestAdapterSubComponent.Builder

    /**
     * The child built from this builder adds the SelectQueueCard binding from its module.
     */
    fun getSelectQueueCardAdapterSubComponentBuilder(): SelectQueueCardAdapterSubComponent.Builder

    fun getSelectQueueFragmentSubComponentBuilder(): SelectQueueFragmentSubComponent.Builder

    fun getVQSecretTapAdapterSubComponentBuilder(): VQSecretTapAdapterSubComponent.Builder


}
