/*
 * Sets the remark text and its accessibility description from a pair, showing the remark only when
 * its text is non-null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class PoiInformationRemarkCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<Pair<CharSequence?, String?>> {
    override suspend fun emit(value: Pair<CharSequence?, String?>) {
        with(fragment) {
            // Only the first element decides visibility. The second is applied even while the view
            // is hidden.
            binding.poiInformationRemark.isVisible = value.first != null
            binding.poiInformationRemark.text = value.first
            binding.poiInformationRemark.contentDescription = value.second
        }
    }
}
