/*
 * Per-product detail that reuses the request package's selection list types; every field is
 * nullable, so callers must handle null for each.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemList
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.SelectedItemOptionList

data class ProductDetail(
    val eventId: Int?,
    val poiCode: String?,
    val selectedItems: List<SelectedItemList>?,
    val selectedItemOptions: List<SelectedItemOptionList>?
)
