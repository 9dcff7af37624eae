package com.evtetec.hkdlfulfillment.model

import icons.EmptyStateIcon

/**
 * title, content and action hold localization keys, not display text; a null action means no
 * action label. They are var on enum singletons, so assigning one changes it for every user of
 * that entry; defaultTitle and defaultContent keep the keys given here.
 */
enum class EmptyStateType(
    val drawableID: Int,
    var title: String,
    var content: String,
    var action: String? = null
) {
    VoucherEmpty(
        drawableID = EmptyStateIcon.general,
        title = "page_detail.label.no_available_voucher.text",
        content = "page_detail.text.no_available_voucher.text",
    ),
    CheckoutEmpty(
        drawableID = EmptyStateIcon.basket,
        title = "basket_status.title.empty.text",
        content = "basket.status.text.empty.text",
        action = "emptybasket.label.shopnow.text"
    ),
    MyPurchaseEmpty(
        drawableID = EmptyStateIcon.general,
        title = "my_purchases_available_empty_title",
        content = "my_purchases_available_empty_description",
        action = "my_purchases_available_empty_shop_now"
    ),
    OrderHistoryListEmpty(
        drawableID = EmptyStateIcon.general,
        title = "page_detail.title.no_records.text",
        content = "page_detail.text.no_records.text"
    ),
    OnePlatformEmpty(
        drawableID = EmptyStateIcon.general,
        title = "page_detail.title.unavailable.text",
        content = "page_detail.paragraph.unavailable.text"
        ),
    SystemError(
        drawableID = EmptyStateIcon.error,
        title = "general_error.title.backend.text",
        content = "general_error.paragraph.backend.text",
        action = "btn.system_error.btn.text"
    );

    val defaultTitle = title
    val defaultContent = content
}
