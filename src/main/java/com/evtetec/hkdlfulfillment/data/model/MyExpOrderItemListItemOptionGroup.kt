/*
 * Moshi model of an option group with a name map and a required list of options, which may hold
 * groups themselves.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyExpOrderItemListItemOptionGroup(
	@Json(name = "itemOptionGroupName")
	val myExpOrderItemListItemOptionGroupName: Map<String, String>,
	@Json(name = "itemOptionList")
	val myExpOrderItemListItemOptionList: List<MyExpOrderItemListItemOption>,
)
