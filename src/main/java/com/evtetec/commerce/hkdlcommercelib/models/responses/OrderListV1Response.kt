/*
 * Summarises one order for a list: id, creation time, price, item count and optional status.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import java.util.Date

data class OrderListV1Response(
    val orderId: String,
    val createdDatetime: Date,
    val price: Double,
    val itemCount: Int,
    val status: OrderStatus?,
)
