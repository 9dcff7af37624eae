/*
 * Maps each order status to display resources: a colour, an optional drawable, a payment-status
 * colour and two titles. Each function is a `when` expression over the enum, so it must be
 * exhaustive. Adding a status therefore fails compilation until every mapping here handles it.
 * Titles are chosen as string keys and passed to the context's localize extension.
 */
@file:JvmName("OrderStatusKt")

package com.evtetec.commerce.hkdlcommercelib.models.enums

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus.*
import com.evtetec.hkdlcore.extensions.localize

/**
 * Returns a colour resource id, not a resolved colour. SUCCESS gets green, PAYMENT_FAILED and
 * PRODUCT_UNAVAILABLE get orange, and every other status, PAYMENT_PARTIALLY_FAILED included, gets
 * cool gray.
 */
fun OrderStatus.color() = when (this) {
    SUCCESS -> R.color.hyperion_green_600
    PENDING -> R.color.hyperion_cool_gray_600
    CANCELLED -> R.color.hyperion_cool_gray_600
    PAYMENT_FAILED -> R.color.hyperion_orange_400
    PRODUCT_UNAVAILABLE -> R.color.hyperion_orange_400
    MANUAL_REFUND_REQUESTED -> R.color.hyperion_cool_gray_600
    PAYMENT_PARTIALLY_FAILED -> R.color.hyperion_cool_gray_600
    ORDER_CANCEL_REQUESTED -> R.color.hyperion_cool_gray_600
    ORDER_MANUAL_CANCEL_REQUESTED -> R.color.hyperion_cool_gray_600
    REFUND_REQUESTED -> R.color.hyperion_cool_gray_600
    REFUND_MANUAL_REQUESTED -> R.color.hyperion_cool_gray_600
}

/**
 * First picks a drawable resource id or null, then loads it. The let runs only for non-null ids,
 * so PENDING returns null while CANCELLED returns the drawable loaded for inside_out_sad_cry.
 */
fun OrderStatus.drawable(context: Context) = when (this) {
    SUCCESS -> null
    PENDING -> null
    CANCELLED -> R.drawable.inside_out_sad_cry
    PAYMENT_FAILED -> R.drawable.inside_out_sad_cry
    PRODUCT_UNAVAILABLE -> R.drawable.inside_out_sad_cry
    MANUAL_REFUND_REQUESTED -> null
    PAYMENT_PARTIALLY_FAILED -> R.drawable.inside_out_disgust
    ORDER_CANCEL_REQUESTED -> null
    ORDER_MANUAL_CANCEL_REQUESTED -> null
    REFUND_REQUESTED -> null
    REFUND_MANUAL_REQUESTED -> null
}?.let { ContextCompat.getDrawable(context, it) }

/**
 * Unlike color(), this splits only success from everything else: every non-success status shares
 * one dark colour.
 */
fun OrderStatus.paymentStatusColor(): Int = when (this) {
    SUCCESS -> R.color.hyperion_green_600
    PENDING,
    CANCELLED,
    PAYMENT_FAILED,
    PRODUCT_UNAVAILABLE,
    MANUAL_REFUND_REQUESTED,
    PAYMENT_PARTIALLY_FAILED,
    ORDER_CANCEL_REQUESTED,
    ORDER_MANUAL_CANCEL_REQUESTED,
    REFUND_REQUESTED,
    REFUND_MANUAL_REQUESTED -> R.color.hyperion_slate_900
}

/**
 * The five refund and cancel request statuses share one key, so they show the same short title;
 * CANCELLED keeps its own key.
 */
fun OrderStatus.readableShort(context: Context): String {
    val key: String = when (this) {
        SUCCESS -> "page_detail.title.confirm.text"
        PENDING -> "page_detail.title.pending.text"
        CANCELLED -> "page_detail.title.cancel.text"
        PAYMENT_FAILED -> "page_detail.title.pay_fail.text"
        PRODUCT_UNAVAILABLE -> "page_detail.title.not_available.text"
        MANUAL_REFUND_REQUESTED -> "page_detail.title.refund_request.text"
        PAYMENT_PARTIALLY_FAILED -> "page_detail.title.pay_partial_fail.text"
        ORDER_CANCEL_REQUESTED   -> "page_detail.title.refund_request.text"
        ORDER_MANUAL_CANCEL_REQUESTED -> "page_detail.title.refund_request.text"
        REFUND_REQUESTED -> "page_detail.title.refund_request.text"
        REFUND_MANUAL_REQUESTED -> "page_detail.title.refund_request.text"
    }
    return context.localize(key)
}

/**
 * Uses the page_confirm key set rather than page_detail. As in readableShort, the same five
 * request statuses collapse to one refund-request title.
 */
fun OrderStatus.readableFull(context: Context): String {
    val key: String = when (this) {
        SUCCESS -> "page_confirm.title.ordersuccess_title.text"
        PENDING -> "page_confirm.title.orderpending_title.text"
        CANCELLED -> "page_confirm.title.paymentcancelled.text"
        PAYMENT_FAILED -> "page_confirm.title.payfail_title.text"
        PRODUCT_UNAVAILABLE -> "page_confirm.title.unavailable.text"
        MANUAL_REFUND_REQUESTED -> "page_confirm.title.refundrequest.text"
        PAYMENT_PARTIALLY_FAILED -> "page_confirm.title.paypartialfail.text"
        ORDER_CANCEL_REQUESTED -> "page_confirm.title.refundrequest.text"
        ORDER_MANUAL_CANCEL_REQUESTED -> "page_confirm.title.refundrequest.text"
        REFUND_REQUESTED -> "page_confirm.title.refundrequest.text"
        REFUND_MANUAL_REQUESTED -> "page_confirm.title.refundrequest.text"
    }
    return context.localize(key)
}
