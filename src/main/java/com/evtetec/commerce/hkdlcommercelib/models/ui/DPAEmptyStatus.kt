/*
 * Lists the empty and error states the UI can show. Each entry pairs a drawable resource with
 * title and content strings, and some also carry an action string. Entries that omit the action
 * take the null default.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * drawableID is an Android drawable resource ID. title, content and action are plain String
 * values, not resource IDs.
 */
enum class DPAEmptyStatus(val drawableID: Int, val title: String, val content: String, val action: String? = null) {
    /**
     * Only dpaEmpty, myPurchaseEmpty and orderHistoryEmpty supply an action, so any other entry
     * returns null for action.
     */
    dpaEmpty(R.drawable.inside_out_sad, "dpa_basket_empty_title", "dpa_basket_empty_message", "dpa_basket_empty_shop_now"),
    myPurchaseEmpty(R.drawable.inside_out_sad_left, "my_purchases_available_empty_title", "my_purchases_available_empty_description", "my_purchases_available_empty_shop_now"),
    orderHistoryEmpty(R.drawable.inside_out_sad_left, "order_history_empty", "order_history_empty_description", "order_history_empty_shop_now"),
    onePlatformEmpty(R.drawable.inside_out_sad_left, "product_list.product_unavailable.title.text", "product_list.product_unavailable.description.text"),
    onePlatformSystemError(R.drawable.inside_out_wondering, "product_list.system_error.title.text", "product_list.system_error.description.text"),
    noRecord(R.drawable.inside_out_sad_cry, "my_purchases_inactive_title", "my_purchases_inactive_description"),
    /**
     * Entries failed through refund are the targets of WebPaymentMessage.toEmptyStatus, and
     * dpaEmpty is its fallback.
     */
    failed(R.drawable.inside_out_cry, "order_history_order_status_payment_unsuccessful", "order_history_order_status_payment_unsuccessful_message"),
    cancelled(R.drawable.inside_out_sad_cry, "order_history_order_status_canceled", "order_history_order_status_canceled_message"),
    pending(R.drawable.inside_out_wondering, "order_history_order_status_pending", "order_history_order_status_pending_message"),
    unavailable(R.drawable.inside_out_disgust, "order_history_order_status_product_unavailable", "order_history_order_status_product_unavailable_message"),
    refund(R.drawable.inside_out_disgust, "order_history_order_status_product_unavailable", "order_history_order_status_product_unavailable_message");
}
