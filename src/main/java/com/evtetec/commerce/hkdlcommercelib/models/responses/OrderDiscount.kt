/*
 * Holds one discount entry; both amounts and the maRelated flag may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class OrderDiscount(
    val originalAmount: Double?,
    val discountName: String,
    val discountCode: String,
    val discountAmount: Double?,
    val maRelated: Boolean?
)
