/*
 * Models one entry of an order item's item list, pairing a string-keyed name map with its option
 * groups, read from JSON by Moshi.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyExpOrderItemListItem(@Json(name = "itemName") val myExpOrderItemListItemName: Map<String, String>,
                                  @Json(name = "itemOptionGroupList") val myExpOrderItemListItemOptionGroupList: List<MyExpOrderItemListItemOptionGroup>)
