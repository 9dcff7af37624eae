/*
 * Holds one order's identity, status, total price, buyer name, ordered products and creation time;
 * email and galaxyOrderId may be absent.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import java.util.Date

data class OrderDetailV1Response(
    val orderId: String,
    val orderCode: String,
    val status: OrderStatus,
    val price: Double,
    val firstName: String,
    val lastName: String,
    val orderItems: List<V1OrderProduct>,
    val createdDatetime: Date,
    val email: String?,
    val galaxyOrderId: String?
)
