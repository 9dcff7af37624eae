/*
 * Forwards each emitted button type to the add-to-basket button, restyling the same button that
 * the other add-to-basket collectors show, hide and enable.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.wdpro.support.views.HyperionButton
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonTypeCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<HyperionButton.ButtonType> {

    override suspend fun emit(value: HyperionButton.ButtonType) {
        fragment.binding.addToBasket.setButtonType(value)
    }

}
