/*
 * One product entry in PricesCalculateProductRequest; detail defaults to an empty list but also
 * accepts null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.request

data class PricesCalculateProduct(
    val referenceId: String? = null,
    val signature: String,
    val detail: List<ProductDetail?>? = emptyList(),
    val quantity: Int
)
