/*
 * Sales rules for a location: quantity bounds, flow, options and recommended product IDs; nothing
 * here checks that the minimum stays below the maximum.
 */
package com.evtetec.hkdlcore.data.model

data class SalesConfig(
    val minQtyAllowedPerOrder: Int? = null,
    val maxQtyAllowedPerOrder: Int? = null,
    val orderFlow: String? = null,
    val orderOptions: OrderOptions? = null,
    val recommendedProductIds: List<String>? = null
)
