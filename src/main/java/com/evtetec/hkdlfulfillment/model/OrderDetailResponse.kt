package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * Every nested type, such as FulfillmentOrderProduct, FulfillmentQRCode and
 * FulfillmentOrderDiscount, is Serializable too, so the whole detail can be Java-serialized.
 * createdDatetime needs a Date adapter registered with Moshi.
 */
data class OrderDetailResponse(
        @Json(name = "salesChannel") val salesChannel: String,
        @Json(name = "orderId") val orderId: String,
        @Json(name = "orderCode") val orderCode: String?,
        @Json(name = "galaxyOrderId") val galaxyOrderId: String?,
        @Json(name = "status") val status: OrderStatus,
        @Json(name = "price") val price: Double,
        @Json(name = "itemCount") val itemCount: Int,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "email") val email: String?,
        @Json(name = "orderItems") val orderItems: List<FulfillmentOrderProduct>,
        @Json(name = "qrCode") val qrCode: FulfillmentQRCode?,
        @Json(name = "discounts") val discounts: List<FulfillmentOrderDiscount>,
        @Json(name = "originalPrice") val originalPrice: Double,
        @Json(name = "rounding") val rounding: Double,
        @Json(name = "tier") val tier: String?,
        @Json(name = "cardNumber") val cardNumber: String?,
        @Json(name = "referenceNo") val referenceNo: String,
        @Json(name = "createdDatetime") val createdDatetime: Date) : Serializable
