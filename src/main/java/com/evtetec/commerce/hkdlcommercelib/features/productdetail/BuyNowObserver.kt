/*
 * Switches the add-to-basket button between secondary and primary styles as the buy-now text
 * appears or turns null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.wdpro.support.views.HyperionButton
import kotlinx.coroutines.flow.collectLatest

internal class BuyNowObserver(
    private val model: ProductDetailViewModel
) {
    suspend fun observe() {
        // Suspends until the flow completes or the caller's coroutine is cancelled, so run it in
        // its own coroutine.
        model._buyNow.collectLatest { text ->
            if (text != null) {
                model._addToBasketStyleType.value = HyperionButton.ButtonType.SECONDARY
            } else {
                model._addToBasketStyleType.value = HyperionButton.ButtonType.PRIMARY
            }
        }
    }
}
