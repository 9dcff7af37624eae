/*
 * Moshi model for one item option. Options and groups contain each other, so they can nest to any
 * depth.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the null default when the group list key is absent, which ends the
 * nesting.
 */
@JsonClass(generateAdapter = true)
data class MyExpOrderItemListItemOption(
	@Json(name = "itemOptionName")
	val myExpOrderItemListItemOptionName: Map<String, String>,
	@Json(name = "itemOptionGroupList")
	val myExpOrderItemListItemOptionGroupList: List<MyExpOrderItemListItemOptionGroup>? = null,
)
