/*
 * One conflict section shown as an adapter item, holding the affected party members, its copy, the
 * remove-button style, a check-mark asset and the resolution options. Every instance reports the
 * same view type, so sections cannot be told apart by view type.
 */
package com.evtetec.wdpro.ma.support.jam.models

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton
import com.evtetec.wdpro.ma.support.jam.MAJamAdapterViewTypeConstants
import com.evtetec.wdpro.ma.support.jam.MAJamConflictType
import com.evtetec.wdpro.ma.support.jam.config.MAJamRemoveGuestsButtonLayoutState

/**
 * GuestModelType is unconstrained, so any guest model fits partyMembers; the button position
 * defaults to TOP_OF_RESOLUTIONS, as in MAJamScreenConfig.
 */
data class MAJamSection<GuestModelType>(
    val conflictType: MAJamConflictType,
    val partyMembers: List<GuestModelType>,
    val title: TextWithAccessibility,
    val description: TextWithAccessibility,
    val ctaText: TextWithAccessibility,
    val removeCtaStyle: MAHyperionButton.Style,
    val checkMarkAssetType: MAAssetType,
    val resolutions: List<MAJamConflictResolution>,
    val removeGuestsButtonLayoutPosition: MAJamRemoveGuestsButtonLayoutState = MAJamRemoveGuestsButtonLayoutState.TOP_OF_RESOLUTIONS
) : AdapterItem {
    /**
     * The same constant for every section, whatever its conflictType or content.
     */
    override fun getViewType(): Int = MAJamAdapterViewTypeConstants.JAM_SECTION_VIEW_TYPE
}
