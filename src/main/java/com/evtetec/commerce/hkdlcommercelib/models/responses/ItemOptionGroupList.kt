/*
 * Plain data class that names a group of ItemOption entries, mirroring
 * ItemOption.itemOptionGroupList.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class ItemOptionGroupList(
    val itemOptionGroupName: String,
    val itemOptionList: List<ItemOption>
)
