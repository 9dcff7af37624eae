/*
 * Records a product's inventory; omitted arguments default to unavailable with an empty
 * POIInventory list.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

import com.evtetec.commerce.hkdlcommercelib.models.responses.POIInventory

data class ProductInventoryEntity(
    val productId: String,
    val available: Boolean = false,
    val poiList: List<POIInventory> = emptyList()
)
