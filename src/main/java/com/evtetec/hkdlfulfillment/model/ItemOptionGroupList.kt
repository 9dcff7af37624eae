/*
 * Names one group of ItemOptions; nesting stops at an option whose group list is null or empty.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ItemOptionGroupList (
        @Json(name = "itemOptionGroupName") val itemOptionGroupName: String,
        @Json(name = "itemOptionList") val itemOptionList: List<ItemOption>
) : Serializable
