/*
 * Handles a basket view model output by running the fragment's basket check with the flag false
 * and an action that adds or merges the item. The output itself is ignored, and the update handler
 * passes true instead.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private class DPADetailSelectionCheckBasketHandler(
    private val fragment: DPADetailSelectionFragment,
    private val basket: BasketItemEntity
) : (DPABasketViewModel.Output) -> Unit {

    override fun invoke(output: DPABasketViewModel.Output) {
        fragment.checkBasket(basket, false, DPADetailSelectionBasketSaveAction(
            fragment,
            basket
        ))
    }
}
