/*
 * Links chosen option ids to their parent option group and parent item.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class BasketCreateSelectedItemOptionData(
    val itemOptionIds: List<String>,
    val parentItemOptionGroup: String,
    val parentItem: String
)
