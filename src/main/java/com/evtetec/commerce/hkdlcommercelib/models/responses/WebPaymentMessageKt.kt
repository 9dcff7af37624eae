/*
 * Maps a web payment message's status string to the empty-state variant shown for it. The JvmName
 * annotation exposes the function to Java under the class name WebPaymentMessageKt.
 */
@file:JvmName("WebPaymentMessageKt")

package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAEmptyStatus

/**
 * Matching is exact and case-sensitive: "REFUNDED" yields refund, while "refunded" or any unlisted
 * status falls back to dpaEmpty.
 */
fun WebPaymentMessage.toEmptyStatus(): DPAEmptyStatus {
    return when (status) {
        "CANCELLED" -> DPAEmptyStatus.cancelled
        "PAYMENT_FAILED" -> DPAEmptyStatus.failed
        "PENDING" -> DPAEmptyStatus.pending
        "REFUNDED" -> DPAEmptyStatus.refund
        "PRODUCT_UNAVAILABLE" -> DPAEmptyStatus.unavailable
        else -> DPAEmptyStatus.dpaEmpty
    }
}
