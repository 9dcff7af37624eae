/*
 * Function object that forwards a selected product to the fragment's onSelectedItem with the flag
 * false, unlike the adapter's root-click path, which passes true.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem

class ProductSelectionHandler(private val fragment: OnePlatformListFragment) : (OnePlatformSectionItem.Product) -> Unit {
    override fun invoke(it: OnePlatformSectionItem.Product) = fragment.onSelectedItem(it, false)
}
