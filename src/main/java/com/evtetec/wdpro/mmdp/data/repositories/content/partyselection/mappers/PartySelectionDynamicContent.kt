package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers

import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCommon
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentEnrollPartySelection

/**
 * Holds objects from different documents than the main one.
 * To make it possible to map data from various documents with one mapper
 */
data class PartySelectionDynamicContent(
    val enrollPartySelection: MmdpDocumentEnrollPartySelection,
    val common: MmdpDocumentCommon,
)
