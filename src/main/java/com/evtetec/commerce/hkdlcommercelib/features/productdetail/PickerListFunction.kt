package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import com.evtetec.commerce.hkdlcommercelib.models.ui.Item

/**
 * Maps an item to its option groups for the picker validation.
 */
internal object PickerListFunction : (Item) -> List<ItemOptionGroup>? {
    override fun invoke(item: Item): List<ItemOptionGroup>? {
        // Passes the item's groups through unchanged, null included, so callers must handle null.
        return item.itemOptionGroups
    }
}
