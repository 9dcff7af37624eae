/*
 * Copies each emitted flag into the add-to-basket button's enabled state, so the flow alone
 * decides whether the button can be pressed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

internal class AddToBasketEnabledCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.addToBasket.isEnabled = value
    }

}
