/*
 * Describes one product line in an order, with its validity window, quantity, prices and nested
 * item details.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import java.util.Date

/**
 * Only description, discount label and item option are nullable, and the last two default to null.
 */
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
    val detail: OrderProductDetails,
    val discountLabel: CharSequence? = null,
    val itemOption: String? = null
)
