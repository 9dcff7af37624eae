/*
 * Maps an Item to its itemOptionGroups as a one-argument function object, keeping null when the
 * item has none instead of substituting an empty list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import com.evtetec.commerce.hkdlcommercelib.models.ui.Item
import kotlin.jvm.internal.Lambda

internal object ProductDetailViewModelOptionPriceAdjustmentSumNewMapOptionDataList2 : Lambda<List<ItemOptionGroup>?>(1), Function1<Item, List<ItemOptionGroup>?> {
    override fun invoke(it: Item): List<ItemOptionGroup>? {
        return it.itemOptionGroups
    }
}
