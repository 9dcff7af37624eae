/*
 * Response model pairing an option name with optional nested lists of option groups.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class ItemOption(
    val itemOptionName: String,
    val itemOptionGroupList: List<ItemOptionGroupList>?
)
