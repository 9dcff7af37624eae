/*
 * Describes one product line within an order, with its quantity, unit and total price, validity
 * window and package detail.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class V1OrderProduct (
    val id: String,
    val plu: String,
    val productId: String,
    val productType: String,
    val productSubType: String,
    val productName: String,
    val productDescription: String?,
    val thumbnailUrl: String,
    val validFrom: Date,
    val validUntil: Date,
    val quantity: Int,
    val unitPrice: Double,
    val totalPrice: Double,
    val detail: V1OrderProductDetails
)
