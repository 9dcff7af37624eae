/*
 * Drives the add-to-basket button from a nullable pair: null hides it, otherwise the pair supplies
 * its visible text and its content description.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class AddToBasketCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<Pair<CharSequence, String>?> {

    override suspend fun emit(value: Pair<CharSequence, String>?) {
        // On null, the text and the description are also cleared.
        fragment.binding.addToBasket.isVisible = value != null
        fragment.binding.addToBasket.text = value?.first
        fragment.binding.addToBasket.contentDescription = value?.second
    }
}
