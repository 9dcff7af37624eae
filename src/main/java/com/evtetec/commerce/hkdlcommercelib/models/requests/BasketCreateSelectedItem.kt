/*
 * Wraps one chosen item id for a basket-create detail.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateSelectedItem(
    val itemId: String
)
