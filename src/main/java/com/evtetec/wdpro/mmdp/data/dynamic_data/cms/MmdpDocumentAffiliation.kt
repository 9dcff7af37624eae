/*
 * Plain holder for an affiliation's title, active flag and cards, all nullable.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

data class MmdpDocumentAffiliation(
    val affiliation: String?,
    val title: String?,
    val titleAccessibility: String?,
    val isActive: Boolean?,
    val cards: List<MmdpDocumentCard>?,
)
