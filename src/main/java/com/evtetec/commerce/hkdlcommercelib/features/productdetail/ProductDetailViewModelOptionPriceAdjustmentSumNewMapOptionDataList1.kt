/*
 * Tests whether an Item has at least one option group; both a null and an empty itemOptionGroups
 * give false.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.Item
import kotlin.jvm.internal.Lambda

internal object ProductDetailViewModelOptionPriceAdjustmentSumNewMapOptionDataList1 : Lambda<Boolean>(1), Function1<Item, Boolean> {
    override fun invoke(it: Item): Boolean {
        return !it.itemOptionGroups.isNullOrEmpty()
    }
}
