/*
 * Wraps a single non-null itemId for ProductDetail.selectedItems.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.request

data class SelectedItemList(
    val itemId: String
)
