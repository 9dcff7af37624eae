/*
 * Describes one order record read from JSON by Moshi, tying transaction and order ids, a point
 * code, type, creation time and QR image URL to its order items.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws when a non-null field such as orderId or orderItems is missing,
 * while redemptionOrders, serveMethod and pickupMethod fall back to null.
 */
@JsonClass(generateAdapter = true)
data class MyExpItem(

    @Json(name = "txnhubId")
    val txnhubId: String,

    @Json(name = "orderId")
    val orderId: String,

    @Json(name = "redemptionOrders")
    val redemptionOrders: List<RedemptionOrder>? = null,

    @Json(name = "poiCode")
    val poiCode: String,

    @Json(name = "serveMethod")
    val serveMethod: List<String>? = null,

    @Json(name = "pickupMethod")
    val pickupMethod: List<String>? = null,

    @Json(name = "type")
    val type: String,

    @Json(name = "createdDatetime")
    val createdDatetime: String,

    @Json(name = "qrCodeImageUrl")
    val qrCodeImageUrl: String,

    @Json(name = "orderItems")
    val myExpOrderItems: List<MyExpOrderItem>
)
