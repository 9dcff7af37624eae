package com.evtetec.commerce.hkdlcommercelib.features.checkout

internal class ClearAllEnabledUpdater(private val viewModel: CheckOutViewModel) {
    suspend operator fun invoke(pair: Pair<List<CheckOutItemDisplayModel>?, List<CheckOutItemDisplayModel>?>) {
        val availableItems = pair.first
        val updatedItems = pair.second
        // Only update once both lists are known; enable when either one has items
        if (availableItems != null && updatedItems != null) {
            // Example: zero available plus one updated item gives one item, enabling the button;
            // two empty lists disable it.
            val itemListToCheckAgainst = availableItems + updatedItems
            val enableClearAllButton = itemListToCheckAgainst.isNotEmpty()
            viewModel._isClearAllButtonEnable.value = enableClearAllButton
        }
    }
}
