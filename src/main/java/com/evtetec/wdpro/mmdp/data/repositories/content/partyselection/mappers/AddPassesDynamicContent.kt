package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers

import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentAddPassesScreen
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCommon

/**
 * Holds items from other documents than the main one.
 * To make it possible to map data from various documents with one mapper
 */
data class AddPassesDynamicContent(
    val addPassesContent: MmdpDocumentAddPassesScreen,
    val commonDocument: MmdpDocumentCommon,
)
