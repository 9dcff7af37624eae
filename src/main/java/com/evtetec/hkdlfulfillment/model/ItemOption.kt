/*
 * Recursive option tree: an ItemOption names itself and may hold groups, each listing further
 * ItemOptions.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ItemOption (
        @Json(name = "itemOptionName") val itemOptionName: String,
        @Json(name = "itemOptionGroupList") val itemOptionGroupList: List<ItemOptionGroupList>?
) : Serializable
