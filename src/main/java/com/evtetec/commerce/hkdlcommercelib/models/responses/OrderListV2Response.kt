/*
 * Summary row for an order list with thumbnail URLs, item count, price, creation date and order
 * id; status is nullable here, unlike the detail model.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import java.util.Date

data class OrderListV2Response(
    val thumbnailUrls: List<String>,
    val status: OrderStatus?,
    val itemCount: Int,
    val price: Double,
    val createdDatetime: Date,
    val orderId: String
)
