/*
 * Shows the point-of-interest content text when it is present and hides that view on null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class PoiInformationContentCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment) {
            // An empty string still counts as present, so the view stays visible with no text.
            binding.poiInformationContent.isVisible = value != null
            binding.poiInformationContent.text = value
        }
    }
}
