/*
 * Chosen option ids, each nullable, tied to a non-null parent item and option group.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.request

data class SelectedItemOptionList(
    val itemOptionIds: List<String?>,
    val parentItemOptionGroup: String,
    val parentItem: String
)
