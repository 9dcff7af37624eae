/*
 * Holds an order's original price, discount lists, rounding, final price and a charges list that
 * may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreatePriceSummary(
    val originalPrice: Double,
    val discounts: List<OrderCreateProductItemDiscountList>,
    val rounding: Double,
    val price: Double,
    val charges: List<OrderCreateCharge>?
)
