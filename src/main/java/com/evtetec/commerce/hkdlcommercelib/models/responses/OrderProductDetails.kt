/*
 * Extra detail for an OrderProduct; the item list is required, while discounts may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class OrderProductDetails(
    val tncURL: String?,
    val cancelPolicyURL: String?,
    val poiCode: String?,
    val itemList: List<OrderProductItem>,
    val discounts: List<OrderDiscount>?
)
