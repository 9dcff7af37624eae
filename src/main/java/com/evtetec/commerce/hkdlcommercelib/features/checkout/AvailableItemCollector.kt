/*
 * Watches the available item list and recomputes the clear-all button's enabled flag from each
 * emitted list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.collectLatest

internal class AvailableItemCollector(private val viewModel: CheckOutViewModel) {
    suspend operator fun invoke() {
        viewModel._availableItemList
            .collectLatest {
                ClearAllEnabledSetter(viewModel).invoke(it)
            }
    }
}
