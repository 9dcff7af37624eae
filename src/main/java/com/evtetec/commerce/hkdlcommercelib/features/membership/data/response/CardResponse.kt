package com.evtetec.commerce.hkdlcommercelib.features.membership.data.response

/**
 * Represents a card linked to the user profile.
 *
 * @property cardCategory Logical category of the card.
 * @property cardNumber Card number.
 */
data class CardResponse(
    val cardCategory: String?,
    val cardNumber: String?,
)
