/*
 * Applies an edit of an existing basket entry. If a different entry already holds the same product
 * and event, the quantities are summed into it and the edited entry is then removed. Otherwise the
 * edited entry is overwritten and navigation pops to the basket list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

private class DPADetailSelectionConfirmUpdateAction(
    private val fragment: DPADetailSelectionFragment,
    private val basket: BasketItemEntity
) : () -> Unit {

    override fun invoke() {
        // Comparing against args.entityID stops an entry from being merged into itself.
        if (fragment.basketViewModel.current.basketItemIdWithProductAndEventId > -1 &&
            fragment.basketViewModel.current.basketItemIdWithProductAndEventId != fragment.args.entityID) {
            basket.quantity = fragment.basketViewModel.current.quantityWithProductAndEventId + fragment.viewModel.current.quantity
            fragment.basketViewModel.modifyBasketItem(
                fragment.basketViewModel.current.basketItemIdWithProductAndEventId,
                basket,
                DPADetailSelectionRemoveBasketAction(fragment)
            )
        } else {
            fragment.basketViewModel.modifyBasketItem(
                fragment.args.entityID,
                basket,
                DPADetailSelectionPopToBasketListAction(
                    fragment
                )
            )
        }
        // The ConfirmUpdate action is tracked in both branches.
        fragment.viewModel.analyticsTracker.trackAction(null, "ConfirmUpdate")
    }
}
