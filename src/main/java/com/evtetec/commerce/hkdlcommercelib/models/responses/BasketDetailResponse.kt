/*
 * Pairs a basket identifier with the list of items it holds.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class BasketDetailResponse(
    val basketId: String,
    val items: List<BasketItemInfo>
)
