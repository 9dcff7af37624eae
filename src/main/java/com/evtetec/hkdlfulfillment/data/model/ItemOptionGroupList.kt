package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

/**
 * Both fields are non-null, so the JSON must supply the option list.
 */
data class ItemOptionGroupList(
    @Json(name = "itemOptionGroupName")       val itemOptionGroupName:String,
    @Json(name = "itemOptionList")            val itemOptionList: List<ItemOption>
)
