/*
 * Moshi model of one ordered product, whose detail nests the item list, discounts and policy
 * links.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * All fields but productDescription are non-null, so Moshi's Kotlin adapter rejects JSON that
 * lacks them; validFrom and validUntil also need a Date adapter registered on Moshi, which has
 * none built in.
 */
data class FulfillmentOrderProduct(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "productCode")
    val productCode: String,
    @param:Json(name = "productId")
    val productId: String,
    @param:Json(name = "productType")
    val productType: String,
    @param:Json(name = "productSubType")
    val productSubType: String,
    @param:Json(name = "productName")
    val productName: String,
    @param:Json(name = "productDescription")
    val productDescription: String?,
    @param:Json(name = "thumbnailUrl")
    val thumbnailUrl: String,
    @param:Json(name = "validFrom")
    val validFrom: Date,
    @param:Json(name = "validUntil")
    val validUntil: Date,
    @param:Json(name = "quantity")
    val quantity: Int,
    @param:Json(name = "unitPrice")
    val unitPrice: Double,
    @param:Json(name = "totalPrice")
    val totalPrice: Double,
    @param:Json(name = "detail")
    val detail: FulfillmentOrderProductDetails
)
