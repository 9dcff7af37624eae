/*
 * Deferred action that adds the given basket entity through the fragment's basket ViewModel,
 * passing an ItemAddedCallback built for the same fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity

internal class AddBasketItemAction(
    private val fragment: DPADetailSelectionFragment,
    private val basket: BasketItemEntity
) : Function0<Unit> {

    override fun invoke() {
        fragment.basketViewModel.addItemToBasket(basket, ItemAddedCallback(fragment))
    }

}
