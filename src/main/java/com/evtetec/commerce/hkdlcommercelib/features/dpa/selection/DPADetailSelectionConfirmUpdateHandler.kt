/*
 * Handles a basket view model output by running the fragment's basket check with the flag true and
 * a ConfirmUpdate action, which merges or overwrites the edited entry. The output itself is
 * ignored.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private class DPADetailSelectionConfirmUpdateHandler(
    private val fragment: DPADetailSelectionFragment,
    private val basket: BasketItemEntity
) : (DPABasketViewModel.Output) -> Unit {

    override fun invoke(output: DPABasketViewModel.Output) {
        fragment.checkBasket(
            basket,
            true,
            DPADetailSelectionConfirmUpdateAction(fragment, basket)
        )
    }
}
