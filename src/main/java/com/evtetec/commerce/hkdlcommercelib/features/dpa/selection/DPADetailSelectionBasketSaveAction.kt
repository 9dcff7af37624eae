/*
 * Saves the chosen product to the basket and then navigates through
 * DPADetailSelectionAddToBasketNavigation. It either merges into an existing entry for the same
 * product and event or adds a new entry.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private class DPADetailSelectionBasketSaveAction (
    private val fragment: DPADetailSelectionFragment,
    private val basket: BasketItemEntity
) : () -> Unit {

    override fun invoke() {
        val callback = DPADetailSelectionAddToBasketNavigation(basket, fragment)

        // Any id above -1 marks an existing matching entry, so the quantities are summed instead
        // of adding a second entry.
        if (fragment.basketViewModel.current.basketItemIdWithProductAndEventId > -1) {
            // For example, 2 already in the basket plus 3 chosen stores 5.
            basket.quantity =
                fragment.basketViewModel.current.quantityWithProductAndEventId + fragment.viewModel.current.quantity
            fragment.basketViewModel.modifyBasketItem(
                fragment.basketViewModel.current.basketItemIdWithProductAndEventId,
                basket,
                DPADetailSelectionModifiedBasketAction(callback)
            )
        } else {
            fragment.basketViewModel.addItemToBasket(
                basket, DPADetailSelectionAddedBasketAction(callback)
            )
        }
    }
}
