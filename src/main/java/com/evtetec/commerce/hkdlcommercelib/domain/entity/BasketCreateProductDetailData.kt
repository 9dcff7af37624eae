/*
 * Optional event id, poiCode and chosen items and options for basket creation, all defaulting to
 * null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class BasketCreateProductDetailData(
    val eventId: Int? = null,
    val poiCode: String? = null,
    val selectedItems: List<BasketCreateSelectedItemData>? = null,
    val selectedItemOptions: List<BasketCreateSelectedItemOptionData>? = null
)
