/*
 * Groups internal channel identifiers, web payment status strings, a per-transaction quantity cap
 * and an order history deeplink template, all reachable through the companion without an instance.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

internal class CommerceConstants {
    companion object {
        const val MOBILE_APP_CHANNEL = "MOBILE_APP"
        const val WEB_PAYMENT_STATUS_CANCELLED = "CANCELLED"
        const val WEB_PAYMENT_STATUS_FAILED = "PAYMENT_FAILED"
        const val WEB_PAYMENT_STATUS_PENDING = "PENDING"
        const val WEB_PAYMENT_STATUS_SUCCESS = "SUCCESS"
        const val WEB_PAYMENT_STATUS_REFUNDED = "REFUNDED"
        const val WEB_PAYMENT_STATUS_UNAVAILABLE = "PRODUCT_UNAVAILABLE"
        const val WEB_PAYMENT_STATUS_PARTIALLY_FAILED = "PAYMENT_PARTIALLY_FAILED"

        /**
         * Upper bound on item quantity within one transaction.
         */
        const val MAX_QUANTITY_PER_TRANSACTION: Int = 30

        const val CHANNEL_CODE_ONE_PLATFORM = "one-platform-APP"
        const val CHANNEL_CODE_COLLECTABLES = "collectables-APP"
        const val CHANNEL_CODE_HYBRID_DPA = "hybrid-DPA-APP"
        const val CHANNEL_CODE_MA_CARD = "ma-card-APP"

        /**
         * Format template where %s takes the order id, so formatting with "123" ends in
         * orderId=123.
         */
        const val DEEPLINK_ORDER_HISTORY_DETAIL = "hkdl://fulfillment/orderhistory?orderId=%s"
    }
}
