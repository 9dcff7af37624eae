/*
 * Holds one order item: reference, signature, quantity and product detail list.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreateProductItemData(
    val referenceId: String,
    val signature: String,
    val detail: List<BasketCreateProductDetailData>,
    val quantity: Int
)
