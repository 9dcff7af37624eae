/*
 * Writes each emitted price text to the price view; null clears the text rather than hiding the
 * view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

internal class ItemPriceCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(value: CharSequence?) {
        fragment.binding.itemPrice.text = value
    }

}
