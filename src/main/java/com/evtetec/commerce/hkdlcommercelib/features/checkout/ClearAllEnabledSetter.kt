/*
 * Enables the clear-all button when the given list has items; a null or empty list disables it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

internal class ClearAllEnabledSetter(private val viewModel: CheckOutViewModel) {
    suspend operator fun invoke(items: List<CheckOutItemDisplayModel>?) {
        viewModel._isClearAllButtonEnable.value = !items.isNullOrEmpty()
    }
}
