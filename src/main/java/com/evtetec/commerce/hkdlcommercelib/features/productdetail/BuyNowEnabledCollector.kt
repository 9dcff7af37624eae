/*
 * Copies each emitted flag into the buy-now button's enabled state, separately from its
 * visibility.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

internal class BuyNowEnabledCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.buyNow.isEnabled = value
    }

}
