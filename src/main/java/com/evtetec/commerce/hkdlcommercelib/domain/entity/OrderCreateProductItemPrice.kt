/*
 * Holds nullable price figures and a discount list; nothing here derives the total from the
 * others.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreateProductItemPrice(
    val unitPrice: Double?,
    val unitPriceAdjustment: Double?,
    val totalPrice: Double?,
    val discounts: List<OrderCreateProductItemDiscountList>?
)
