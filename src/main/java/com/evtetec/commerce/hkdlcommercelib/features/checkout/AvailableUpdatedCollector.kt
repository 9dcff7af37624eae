/*
 * Combines the available and updated item lists and passes each latest pair to
 * ClearAllEnabledUpdater, which sets the clear-all flag from both lists.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class AvailableUpdatedCollector(private val viewModel: CheckOutViewModel) {
    suspend operator fun invoke() {
        // combine emits nothing until both flows have emitted at least once.
        viewModel._availableItemList
            .combine(
                viewModel._updatedItemList
            ) { availableItems, updatedItems ->
                ItemListPairer().invoke(availableItems, updatedItems)
            }
            .collectLatest {
                ClearAllEnabledUpdater(viewModel).invoke(it)
            }
    }
}
