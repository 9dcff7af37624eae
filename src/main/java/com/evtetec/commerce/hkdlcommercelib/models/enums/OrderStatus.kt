/*
 * The states an order can report, parsed from JSON through Moshi.
 */
package com.evtetec.commerce.hkdlcommercelib.models.enums

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter false, Moshi's built-in enum adapter matches JSON strings against these
 * exact constant names.
 */
@JsonClass(generateAdapter = false)
enum class OrderStatus {
    SUCCESS,
    PENDING,
    CANCELLED,
    PAYMENT_FAILED,
    PRODUCT_UNAVAILABLE,
    PAYMENT_PARTIALLY_FAILED,
    MANUAL_REFUND_REQUESTED,
    ORDER_CANCEL_REQUESTED,
    ORDER_MANUAL_CANCEL_REQUESTED,
    REFUND_REQUESTED,
    REFUND_MANUAL_REQUESTED
}
