/*
 * Moshi-mapped option with a required name and a nullable list of nested option groups.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

data class ItemOption(
    @Json(name = "itemOptionName")          val itemOptionName: String,
    @Json(name = "itemOptionGroupList")     val itemOptionGroupList: List<ItemOptionGroupList>?
)
