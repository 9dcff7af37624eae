/*
 * Holds nullable price figures and discounts; nothing here derives the total from the unit price.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class ProductPrice(
    val unitPrice: Double?,
    val unitPriceAdjustment: Double?,
    val totalPrice: Double?,
    val discounts: List<DiscountList>?
)
