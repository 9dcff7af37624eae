/*
 * Detail for one product entry; both selection lists default to empty and accept null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.request

data class ProductDetail(
    val poiCode: String?,
    val selectedItems: List<SelectedItemList?>? = emptyList(),
    val selectedItemOptions: List<SelectedItemOptionList?>? = emptyList()
)
