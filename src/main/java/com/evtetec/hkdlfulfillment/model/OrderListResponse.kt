/*
 * Summarises one order for a list: thumbnails, status, item count, price, creation time and id;
 * status is nullable here, unlike in OrderDetailResponse.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class OrderListResponse(
    @Json(name = "thumbnailUrls") val thumbnailUrls: List<String>,
    @Json(name = "status") val status: OrderStatus?,
    @Json(name = "itemCount") val itemCount: Int,
    @Json(name = "price") val price: Double,
    @Json(name = "createdDatetime") val createdDatetime: Date,
    @Json(name = "orderId") val orderId: String) : Serializable
