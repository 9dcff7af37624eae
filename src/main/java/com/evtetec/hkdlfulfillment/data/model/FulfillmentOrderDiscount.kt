/*
 * Moshi model of one order discount, read from JSON keys of the same names.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

/**
 * Both amounts and maRelated may be null or absent; both strings are required.
 */
data class FulfillmentOrderDiscount(
    @param:Json(name = "originalAmount") val originalAmount: Double?,
    @param:Json(name = "discountName") val discountName: String,
    @param:Json(name = "discountCode") val discountCode: String,
    @param:Json(name = "discountAmount") val discountAmount: Double?,
    @param:Json(name = "maRelated") val maRelated: Boolean?
)
