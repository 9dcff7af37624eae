/*
 * Data class combining three Double amounts with a list of discounts.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class PriceSummary(
    val originalPrice: Double,
    val discounts: List<DiscountList>,
    val rounding: Double,
    val price: Double,
)
