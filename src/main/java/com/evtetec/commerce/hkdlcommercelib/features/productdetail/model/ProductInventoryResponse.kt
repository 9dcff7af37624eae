/*
 * Holds a product's availability, false by default, and its points of interest with their
 * showtimes.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.model

data class ProductInventoryResponse(
    val productId: String,
    val available: Boolean = false,
    val poiList: List<POIInventory> = emptyList()
)
