/*
 * Reads the currently selected basket item from the basket view model state as a reusable function
 * object; the result may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private object DPADetailSelectionSelectedItemLambda : (DPABasketViewModel.ViewModel) -> BasketItemEntity? {
    override
    fun invoke(basketViewModel: DPABasketViewModel.ViewModel): BasketItemEntity? {
        return basketViewModel.selectedItem
    }
}
