/*
 * Bundles product entries with vouchers; vouchers default to an empty list but null is also
 * accepted.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.request

data class PricesCalculateProductRequest(
    val language: String,
    val salesChannel: String?,
    val products: List<PricesCalculateProduct?>,
    val vouchers: List<VoucherRequest>? = emptyList()
)
