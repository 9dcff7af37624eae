/*
 * Models one ordered product read from JSON by Moshi: a string-keyed name map, thumbnail URL,
 * quantity and nested item list.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only fulfillmentLocations accepts null; the other four fields must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class MyExpOrderItem(@Json(name = "productName") val productName: Map<String, String>,
                          @Json(name = "thumbnailUrl") val thumbnailUrl: String,
                          @Json(name = "fulfillmentLocations") val fulfillmentLocations: List<String>?,
                          @Json(name = "quantity") val quantity: Int,
                          @Json(name = "itemList") val myExpOrderItemList: List<MyExpOrderItemListItem>)
