/*
 * List adapter that hands a ProductSelectionHandler to its base and also reports root-view clicks
 * on product items to the fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.adapter.OnePlatformListAdapter
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder

class SelectableOnePlatformListAdapter(
    private val fragment: OnePlatformListFragment, onProductSelected: ProductSelectionHandler
) : OnePlatformListAdapter(onProductSelected) {
    /**
     * Only Product models react to a root click, passed with the flag true; clicks on other
     * section items are ignored.
     */
    override fun HKDLViewHolder.onClickRoot(model: OnePlatformSectionItem) {
        if (model is OnePlatformSectionItem.Product) fragment.onSelectedItem(model, true)
    }
}
