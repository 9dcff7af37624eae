/*
 * Holds one product line of an order, with its validity window, quantity and prices, plus a nested
 * V2OrderProductDetails. It is not Parcelable, and only productDescription may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

/**
 * totalPrice is stored as given, not derived from quantity times unitPrice.
 */
data class V2OrderProduct(val id: String,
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
                       val detail: V2OrderProductDetails)
