/*
 * Describes a product item with its unit price adjustment and optional flag.
 */
package app.order.product

data class OrderProductItem(
    val productType: String,
    val productSubType: String,
    val itemName: String,
    val productCode: String,
    val unitPriceAdjustment: Double,
    val isOptional: Boolean
)
