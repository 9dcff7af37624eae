/*
 * Maps each OrderStatus to what a status screen shows: indicator and text color resources, a
 * localized title, message and detail-page title, and an optional icon drawable. Every function is
 * an exhaustive when over the enum with no else branch, so a new status fails to compile here
 * until each mapping handles it. Text comes from context.localize with a fixed key per status. The
 * icon function resolves a resource through ContextCompat only when one is mapped.
 */
package com.evtetec.hkdlfulfillment.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.order.product.OrderDetail
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.extensions.localize
import icons.EmptyStateIcon

/**
 * Orange for PRODUCT_UNAVAILABLE and PAYMENT_FAILED, green for SUCCESS, and cool gray for every
 * other status, including all cancel and refund requests.
 */
fun OrderStatus.getStatusColorRes(): Int {
    return when (this) {
        OrderStatus.PRODUCT_UNAVAILABLE -> R.color.hyperion_orange_400
        OrderStatus.MANUAL_REFUND_REQUESTED -> R.color.hyperion_cool_gray_600
        OrderStatus.PAYMENT_FAILED -> R.color.hyperion_orange_400
        OrderStatus.PAYMENT_PARTIALLY_FAILED -> R.color.hyperion_cool_gray_600
        OrderStatus.CANCELLED -> R.color.hyperion_cool_gray_600
        OrderStatus.PENDING,
        OrderStatus.ORDER_CANCEL_REQUESTED,
        OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED,
        OrderStatus.REFUND_REQUESTED,
        OrderStatus.REFUND_MANUAL_REQUESTED -> R.color.hyperion_cool_gray_600
        OrderStatus.SUCCESS -> R.color.hyperion_green_600
    }
}

/**
 * Confirmation-page body text, looked up by a fixed key per status; the five cancel and refund
 * request statuses share one refund-request key.
 */
fun OrderStatus.getStatusMessage(context: Context, order: OrderDetail): CharSequence {
    return when (this) {
        OrderStatus.SUCCESS -> context.localize("page_confirm.text.ordersuccess.text")
        OrderStatus.PENDING -> context.localize("page_confirm.text.orderpending.text")
        OrderStatus.CANCELLED -> context.localize("page_confirm.text.paymentcancelled.text")
        OrderStatus.PAYMENT_FAILED -> context.localize("page_confirm.paragraph.payfail_title.text")
        OrderStatus.PRODUCT_UNAVAILABLE -> context.localize("page_confirm.text.unavailable.text")
        OrderStatus.MANUAL_REFUND_REQUESTED, OrderStatus.ORDER_CANCEL_REQUESTED, OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED, OrderStatus.REFUND_REQUESTED, OrderStatus.REFUND_MANUAL_REQUESTED -> context.localize("page_confirm.text.refundrequest.text")
        OrderStatus.PAYMENT_PARTIALLY_FAILED -> context.localize("page_confirm.text.paypartialfail.text")
    }
}

/**
 * Only failure-like statuses get an icon: CANCELLED, PAYMENT_FAILED and PRODUCT_UNAVAILABLE get
 * the failed icon, PAYMENT_PARTIALLY_FAILED gets the partial one, and all others yield null.
 */
fun OrderStatus.getStatusIcon(context: Context):Drawable? {
    return when (this) {
        OrderStatus.SUCCESS -> null
        OrderStatus.PENDING -> null
        OrderStatus.CANCELLED -> EmptyStateIcon.failedIcon
        OrderStatus.PAYMENT_FAILED -> EmptyStateIcon.failedIcon
        OrderStatus.PRODUCT_UNAVAILABLE -> EmptyStateIcon.failedIcon
        OrderStatus.MANUAL_REFUND_REQUESTED -> null
        OrderStatus.PAYMENT_PARTIALLY_FAILED -> EmptyStateIcon.partiallyFailedIcon
        OrderStatus.ORDER_CANCEL_REQUESTED -> null
        OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED -> null
        OrderStatus.REFUND_REQUESTED -> null
        OrderStatus.REFUND_MANUAL_REQUESTED -> null
    }?.let {
        ContextCompat.getDrawable(context, it)
    }
}

/**
 * Confirmation-page headline; statuses are grouped as in getStatusMessage, but the keys come from
 * page_confirm.title.
 */
fun OrderStatus.getStatusTitle(context: Context): String {

    return when (this) {
        OrderStatus.SUCCESS -> context.localize("page_confirm.title.ordersuccess_title.text")
        OrderStatus.PENDING -> context.localize("page_confirm.title.orderpending_title.text")
        OrderStatus.CANCELLED -> context.localize("page_confirm.title.paymentcancelled.text")
        OrderStatus.PAYMENT_FAILED -> context.localize("page_confirm.title.payfail_title.text")
        OrderStatus.PRODUCT_UNAVAILABLE -> context.localize("page_confirm.title.unavailable.text")
        OrderStatus.MANUAL_REFUND_REQUESTED, OrderStatus.ORDER_CANCEL_REQUESTED, OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED, OrderStatus.REFUND_REQUESTED, OrderStatus.REFUND_MANUAL_REQUESTED -> context.localize("page_confirm.title.refundrequest.text")
        OrderStatus.PAYMENT_PARTIALLY_FAILED -> context.localize("page_confirm.title.paypartialfail.text")
    }
}

/**
 * Detail-page title from the page_detail keys. For example, REFUND_REQUESTED and
 * ORDER_CANCEL_REQUESTED both resolve to refund_request and show the same text.
 */
fun OrderStatus.getStatusDetailTitle(context: Context): String {
    return when (this) {
        OrderStatus.SUCCESS -> context.localize("page_detail.title.confirm.text")
        OrderStatus.PENDING -> context.localize("page_detail.title.pending.text")
        OrderStatus.CANCELLED -> context.localize("page_detail.title.cancel.text")
        OrderStatus.PAYMENT_FAILED -> context.localize("page_detail.title.pay_fail.text")
        OrderStatus.PRODUCT_UNAVAILABLE -> context.localize("page_detail.title.not_available.text")
        OrderStatus.MANUAL_REFUND_REQUESTED, OrderStatus.ORDER_CANCEL_REQUESTED, OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED, OrderStatus.REFUND_REQUESTED, OrderStatus.REFUND_MANUAL_REQUESTED -> context.localize("page_detail.title.refund_request.text")
        OrderStatus.PAYMENT_PARTIALLY_FAILED -> context.localize("page_detail.title.pay_partial_fail.text")
    }
}

/**
 * Slate 900 for every status except SUCCESS, which uses the same green 600 as getStatusColorRes.
 */
fun OrderStatus.getStatusTextColorRes(): Int {
    return when (this) {
        OrderStatus.PRODUCT_UNAVAILABLE -> R.color.hyperion_slate_900
        OrderStatus.MANUAL_REFUND_REQUESTED -> R.color.hyperion_slate_900
        OrderStatus.PAYMENT_FAILED -> R.color.hyperion_slate_900
        OrderStatus.PAYMENT_PARTIALLY_FAILED -> R.color.hyperion_slate_900
        OrderStatus.CANCELLED -> R.color.hyperion_slate_900
        OrderStatus.PENDING,
        OrderStatus.ORDER_CANCEL_REQUESTED,
        OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED,
        OrderStatus.REFUND_REQUESTED,
        OrderStatus.REFUND_MANUAL_REQUESTED -> R.color.hyperion_slate_900
        OrderStatus.SUCCESS -> R.color.hyperion_green_600
    }
}
