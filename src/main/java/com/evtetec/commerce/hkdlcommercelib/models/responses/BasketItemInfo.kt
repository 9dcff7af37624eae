/*
 * Holds one basket item's details, with price and discount kept as strings.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class BasketItemInfo(
    val businessProfileCode: String,
    val productId: String,
    val productIcon: String,
    val name: String,
    val description: String,
    val expireDate: Date,
    val quantity: Int,
    val price: String,
    val discount: String
) {
    /**
     * Price "25" with quantity 3 gives 75; a non-integer price such as "25.5" gives null.
     */
    fun getTotalPrice(): Int? {
        return this.price.toIntOrNull()?.times(this.quantity)
    }
}
