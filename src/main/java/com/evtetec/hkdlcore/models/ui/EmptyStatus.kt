package com.evtetec.hkdlcore.models.ui

import com.evtetec.hkdlcore.R

/**
 * Title, content and action are localization keys, not display text. Properties are var on enum
 * singletons, so any change is shared by every user of that entry; withDefaultTexts puts back the
 * title and content keys given here.
 */
enum class EmptyStatus(
    val drawableID: Int,
    var title: String,
    var content: String,
    var action: String? = null,
    var displayModel: EmptyStatusDisplayModel? = null,
    var action2: String? = null
) {
    /**
     * Entries given only two keys have a null action.
     */
    VoucherEmpty(R.drawable.inside_out_sad_left, "page_detail.label.no_available_voucher.text",
        "page_detail.text.no_available_voucher.text"),
    FoodOrderListEmpty(R.drawable.inside_out_sad, "my_exp.title.empty.text",
        "my_exp.description.empty.text", "my_exp.cta.empty.text"),
    CheckoutEmpty(R.drawable.inside_out_sad, "basket_status.title.empty.text",
        "basket.status.text.empty.text", "emptybasket.label.shopnow.text"),
    MyPurchaseEmpty(R.drawable.inside_out_sad_left, "my_purchases_available_empty_title",
        "my_purchases_available_empty_description", "my_purchases_available_empty_shop_now"),
    OrderHistoryListEmpty(R.drawable.inside_out_sad_left, "page_detail.title.no_records.text",
        "page_detail.text.no_records.text"),
    OnePlatformEmpty(R.drawable.inside_out_sad_left, "page_detail.title.unavailable.text",
        "page_detail.paragraph.unavailable.text"),
    SystemError(R.drawable.inside_out_wondering, "general_error.title.backend.text",
        "general_error.paragraph.backend.text", "btn.system_error.btn.text");

    private val defaultTitle = title
    private val defaultContent = content

    fun withDefaultTexts() = apply { title = defaultTitle; content = defaultContent }
}
