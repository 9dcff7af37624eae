/*
 * Moshi's standard enum adapter decodes these constants by exact name. It throws on any string
 * that matches none of them.
 */
package com.evtetec.hkdlfulfillment.data.model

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
	REFUND_MANUAL_REQUESTED,
}
