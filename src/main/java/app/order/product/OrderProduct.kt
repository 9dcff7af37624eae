/*
 * Holds one ordered product: its identity, names, validity window, quantity, prices, detail and
 * optional labels.
 */
package app.order.product

import java.util.Date

/**
 * Equality, hashCode and copy cover all sixteen constructor properties.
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
    val detail: OrderProductDetail,
    val discountLabel: CharSequence?,
    val itemOption: String?
)
