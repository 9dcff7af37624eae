/*
 * Plain string-only value holder summarising one show for display.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

data class ShowInformationSummaryEntity(
    val id: String,
    val imageUrl: String,
    val name: String,
    val land: String,
    val duration: String,
    val timeslot: String
)
