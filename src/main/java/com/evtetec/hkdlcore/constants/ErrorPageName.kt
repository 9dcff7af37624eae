/*
 * Groups string constants, one per page, such as "voucher_select" or "order_detail"; each value is
 * a short lowercase key that other code can pass to name a page.
 */
package com.evtetec.hkdlcore.constants

object ErrorPageName {

    const val PRODUCT_LISTING = "listing"
    const val PRODUCT_DETAIL = "detail"

    const val CHECKOUT_PAGE = "checkout"
    const val VOUCHER_INPUT_PAGE = "voucher_input"
    const val VOUCHER_SELECTION_PAGE = "voucher_select"
    const val TNC_PAGE = "tnc"
    const val ORDER_STATUS = "order_status"
    const val ORDER_HISTORY_LISTING = "order_listing"
    const val ORDER_HISTORY_DETAIL = "order_detail"
    const val APPLE_PAY_PAYMENT_PAGE = "apple_pay"
}
