/*
 * One product's detail in a basket-create request; every field defaults to null, so callers set
 * only what applies.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateProductDetail(
    val eventId: Int? = null,
    val poiCode: String? = null,
    val selectedItems: List<BasketCreateSelectedItem>? = null,
    val selectedItemOptions: List<BasketCreateSelectedItemOption>? = null
)
