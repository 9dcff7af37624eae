/*
 * Holds one order's summary fields, decoded from JSON by a Moshi-generated adapter.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import java.util.Date
import com.squareup.moshi.JsonClass

/**
 * Decoding fails when any non-null field is absent; only status may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class OrderListResponse(
    val thumbnailUrls: List<String>,
    val status: OrderStatus?,
    val itemCount: Int,
    val price: Double,
    val createdDatetime: Date,
    val orderId: String
)
