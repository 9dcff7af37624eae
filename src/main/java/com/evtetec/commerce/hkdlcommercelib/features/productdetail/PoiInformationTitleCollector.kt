/*
 * Sets the point-of-interest title and its content description from one pair. The first element is
 * the visible text and the second the description.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class PoiInformationTitleCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<Pair<CharSequence?, String?>> {
    override suspend fun emit(value: Pair<CharSequence?, String?>) {
        with(fragment) {
            // A null text hides the title whatever the description holds.
            binding.poiInformationTitle.isVisible = value.first != null
            binding.poiInformationTitle.text = value.first
            binding.poiInformationTitle.contentDescription = value.second
        }
    }
}
