/*
 * Lists short page identifier strings, one per screen such as checkout, voucher input or order
 * detail, exposed as compile-time constants that callers compare as plain strings.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

object ErrorPageName {
    const val CHECKOUT_PAGE = "checkout"
    const val VOUCHER_INPUT_PAGE = "voucher_input"
    const val VOUCHER_SELECTION_PAGE = "voucher_select"
    const val APPLE_PAY_PAYMENT_PAGE = "apple_pay"
    const val ORDER_HISTORY_LISTING = "order_listing"
    const val ORDER_HISTORY_DETAIL = "order_detail"
    const val ORDER_STATUS = "order_status"
    const val TNC_PAGE = "tnc"
    const val PRODUCT_LISTING = "listing"
    const val PRODUCT_DETAIL = "detail"
}
