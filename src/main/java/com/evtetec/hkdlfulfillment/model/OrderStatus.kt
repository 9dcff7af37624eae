/*
 * Order states decoded from JSON strings that must match these constant names exactly; an unknown
 * string fails parsing.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.JsonClass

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
