/*
 * Top-level basket-create body; products defaults to an empty list, and its entries may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateRequest(
    val salesChannel: String? = null,
    val products: List<BasketCreateProductItem?> = emptyList(),
    val vouchers: List<BasketCreateVoucher>? = null
)
