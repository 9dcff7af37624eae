/*
 * Describes one item within a product's details, with its unit price adjustment and whether it is
 * optional.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

data class OrderProductItem(
    val productType: String,
    val productSubType: String,
    val itemName: String,
    val productCode: String,
    val unitPriceAdjustment: Double,
    val isOptional: Boolean
)
