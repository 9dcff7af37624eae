/*
 * Describes one card, in which only validUntilDateTime may be null and all other fields are
 * required.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class Card(
    val guestType: String,
    val type: String,
    val validUntilDateTime: String?,
    val status: String,
    val cardFaceMappings: CardFaceMappings,
    val cardFace: String,
    val tier: String
)
