/*
 * One product line: signature and quantity must be given, and the other fields default to null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateProductItem(
    val referenceId: String? = null,
    val signature: String,
    val detail: List<BasketCreateProductDetail>? = null,
    val quantity: Int
)
