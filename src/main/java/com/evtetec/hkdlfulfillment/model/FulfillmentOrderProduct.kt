/*
 * Models one purchased product in an order as Moshi reads it from JSON. It carries a validity
 * window, a quantity and its prices, and holds its per-item data in a nested
 * FulfillmentOrderProductDetails.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * Only productDescription may be null. validFrom and validUntil are java.util.Date, which Moshi
 * reads only through a registered Date adapter. unitPrice and totalPrice are stored as given, with
 * no check that they agree with quantity.
 */
data class FulfillmentOrderProduct(
    @Json(name = "id")
    val id: String,
    @Json(name = "productCode")
    val productCode: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "productType")
    val productType: String,
    @Json(name = "productSubType")
    val productSubType: String,
    @Json(name = "productName")
    val productName: String,
    @Json(name = "productDescription")
    val productDescription: String?,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String,
    @Json(name = "validFrom")
    val validFrom: Date,
    @Json(name = "validUntil")
    val validUntil: Date,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "unitPrice")
    val unitPrice: Double,
    @Json(name = "totalPrice")
    val totalPrice: Double,
    @Json(name = "detail")
    val detail: FulfillmentOrderProductDetails
) : Serializable
