/*
 * Maps an Item to its itemOptionGroups as a one-argument function object, passing a null group
 * list through unchanged.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import com.evtetec.commerce.hkdlcommercelib.models.ui.Item
import kotlin.jvm.internal.Lambda

internal object ProductDetailViewModelOnClickOptionComposePickerData : Lambda<List<ItemOptionGroup>?>(1), Function1<Item, List<ItemOptionGroup>?> {
    override fun invoke(it: Item): List<ItemOptionGroup>? {
        // Returns the item's own list reference; no copy or filtering happens here.
        return it.itemOptionGroups
    }
}
