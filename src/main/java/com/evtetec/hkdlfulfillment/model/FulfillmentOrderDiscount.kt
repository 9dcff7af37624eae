/*
 * Describes one discount on an order product, read field by field from JSON by Moshi.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Name and code are required strings, while both amounts and the maRelated flag are nullable.
 */
data class FulfillmentOrderDiscount(
    @Json(name = "originalAmount")
    val originalAmount: Double?,
    @Json(name = "discountName")
    val discountName: String,
    @Json(name = "discountCode")
    val discountCode: String,
    @Json(name = "discountAmount")
    val discountAmount: Double?,
    @Json(name = "maRelated")
    val maRelated: Boolean?
) : Serializable
