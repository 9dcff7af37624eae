/*
 * Reads the basket item list from the basket view model state as a reusable function object; the
 * list may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private object DPADetailSelectionBasketItemsLambda : (DPABasketViewModel.ViewModel) -> List<BasketItemEntity>? {
    override
    fun invoke(basketViewModel: DPABasketViewModel.ViewModel): List<BasketItemEntity>? {
        return basketViewModel.basketItems
    }
}
