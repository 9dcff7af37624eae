/*
 * Sets the model's item count text from the basket list, then refreshes the model's text-icon
 * list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.domain.entity.BasketItem
import com.evtetec.hkdlcore.extensions.localize

/**
 * Updates basket item count.
 */
internal class BasketItemCountUpdate(
    private val model: CheckOutViewModel,
) {
    operator fun invoke(list: List<BasketItem>) {
        // Sums quantities rather than counting entries: quantities 2 and 3 give "5 " plus the
        // localized label, and an empty list gives "0".
        model._itemCount.value = "${list.sumOf { it.quantity }} ${
            model.applicationContext.localize("page_detail.label.item_label.text")
        }"
        model.displayTextIconList()
    }
}
