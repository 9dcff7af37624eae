/*
 * Declares the contract for turning a party-selection screen's content, its passes and the
 * party-limit flag into the ordered list of adapter items that the screen shows.
 */
package com.evtetec.wdpro.mmdp.partyselection.factory

import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.partyselection.adapter.GuestSelectionRowDA

interface PartySelectionAdapterModelsFactory {

    /**
     * Both listeners are handed unchanged to every guest row built; maxPartySelectionReached
     * affects each row's last constructor flag and whether a limit message is added.
     */
    fun createViews(
        screenStaticContent: MmdpPartySelectionScreenVariationContent,
        userSelectionListener: (GuestSelectionRowDA.Model) -> Unit,
        changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit,
        passes: List<MmdpUiPass>,
        maxPartySelectionReached: Boolean
    ): List<MADiffUtilAdapterItem>
}
