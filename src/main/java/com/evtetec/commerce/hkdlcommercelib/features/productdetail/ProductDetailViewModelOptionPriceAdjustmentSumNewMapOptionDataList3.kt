/*
 * Maps an ItemOptionGroup to its itemOptions as a one-argument function object, passing null
 * through. Paired with the Item-to-groups mappers, it reaches an item's option lists.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionList
import kotlin.jvm.internal.Lambda

internal object ProductDetailViewModelOptionPriceAdjustmentSumNewMapOptionDataList3 : Lambda<List<ItemOptionList>?>(1), Function1<ItemOptionGroup, List<ItemOptionList>?> {
    override fun invoke(it: ItemOptionGroup): List<ItemOptionList>? {
        return it.itemOptions
    }
}
