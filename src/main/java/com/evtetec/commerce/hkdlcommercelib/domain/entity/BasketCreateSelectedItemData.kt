/*
 * Wraps one non-null item id chosen when creating a basket.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class BasketCreateSelectedItemData(
    val itemId: String
)
