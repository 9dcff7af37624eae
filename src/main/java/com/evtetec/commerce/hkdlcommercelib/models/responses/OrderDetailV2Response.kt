/*
 * Order detail model holding buyer name, status, totals and the V2OrderProduct line items; unlike
 * the OnePlatform models it is not Parcelable.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import java.util.Date

/**
 * Only galaxyOrderId and email are nullable; every other field, including createdDatetime, is
 * declared non-null.
 */
data class OrderDetailV2Response(
    val salesChannel: String,
    val orderId: String,
    val orderCode: String,
    val galaxyOrderId: String?,
    val status: OrderStatus,
    val price: Double,
    val itemCount: Int,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val orderItems: List<V2OrderProduct>,
    val referenceNo: String,
    val createdDatetime: Date
)
