package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import java.util.Date
import p00.g_2

/**
 * Only status may be null; every other field is declared non-null.
 */
@g_2(generateAdapter = true)
data class OrderListResponse(
    val thumbnailUrls: List<String>,
    val status: OrderStatus?,
    val itemCount: Int,
    val price: Double,
    val createdDatetime: Date,
    val orderId: String
)
