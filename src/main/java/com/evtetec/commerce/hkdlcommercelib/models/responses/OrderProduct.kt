/*
 * Describes one ordered product with its validity window, quantity, unit and total price, and a
 * required detail object. That object carries optional links, a POI code, the item list and any
 * discounts.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class OrderProduct(
    val id: String,
    val productCode: String,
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
    val detail: OrderProductDetails
)
