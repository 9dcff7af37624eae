/*
 * Holds one order as the service returns it, with its status, buyer, prices, discounts, items and
 * optional QR code.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus

import java.util.Date

/**
 * Only orderCode, galaxyOrderId, email, qrCode, tier and cardNumber are nullable, so every other
 * field must be present.
 */
data class OrderDetailResponse(
    val salesChannel: String,
    val orderId: String,
    val orderCode: String?,
    val galaxyOrderId: String?,
    val status: OrderStatus,
    val price: Double,
    val itemCount: Int,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val orderItems: List<OrderProduct>,
    val qrCode: QRCode?,
    val discounts: List<OrderDiscount>,
    val originalPrice: Double,
    val rounding: Double,
    val tier: String?,
    val cardNumber: String?,
    val referenceNo: String,
    val createdDatetime: Date
)
