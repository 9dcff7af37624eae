package com.evtetec.commerce.hkdlcommercelib.models.ui

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * title, content and action hold localization keys, not display text. They are var, so any
 * assignment changes the single shared constant everywhere; withDefaultTexts puts back the title
 * and content keys given here.
 */
enum class EmptyStatus(val drawableID: Int, var title: String, var content: String, var action: String? = null) {
    VoucherEmpty(R.drawable.inside_out_sad_left, "page_detail.label.no_available_voucher.text", "page_detail.text.no_available_voucher.text", null),
    CheckoutEmpty(R.drawable.inside_out_sad, "basket_status.title.empty.text", "basket.status.text.empty.text", "emptybasket.label.shopnow.text"),
    MyPurchaseEmpty(R.drawable.inside_out_sad_left, "my_purchases_available_empty_title", "my_purchases_available_empty_description", "my_purchases_available_empty_shop_now"),
    /**
     * action is left at its null default here and in the next entry.
     */
    OrderHistoryListEmpty(R.drawable.inside_out_sad_left, "page_detail.title.no_records.text", "page_detail.text.no_records.text"),
    OnePlatformEmpty(R.drawable.inside_out_sad_left, "page_detail.title.unavailable.text", "page_detail.paragraph.unavailable.text"),
    SystemError(R.drawable.inside_out_wondering, "general_error.title.backend.text", "general_error.paragraph.backend.text", "btn.system_error.btn.text")
    ;

    private val defaultTitle = title
    private val defaultContent = content

    fun withDefaultTexts() = apply { title = defaultTitle; content = defaultContent }
}
