package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects basket items listings and updates basket item count.
 */
internal class BasketItemsListingsCollector(
    private val model: CheckOutViewModel,
) {
    suspend fun collectBasketItems() {
        val update = BasketItemCountUpdate(model)
        // Suspends while the flow is collected; a newer list cancels any update still running.
        model._basketItemsForListings.collectLatest { list -> update(list) }
    }
}
