/*
 * Drives the buy-now button from a nullable label: null hides the button, and any other value
 * shows it with that text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class BuyNowCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(value: CharSequence?) {
        fragment.binding.buyNow.isVisible = value != null
        fragment.binding.buyNow.text = value
    }

}
