/*
 * Holds one named, coded discount; its amount and flag may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreateProductItemDiscountList(
    val discountName: String,
    val discountCode: String,
    val discountAmount: Double?,
    val maRelated: Boolean?
)
