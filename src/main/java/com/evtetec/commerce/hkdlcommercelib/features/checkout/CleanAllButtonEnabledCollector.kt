/*
 * Applies each emitted Boolean to the enabled state of the fragment's cleaAllButton: true enables
 * it, false disables it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class CleanAllButtonEnabledCollector(
    private val fragment: CheckoutFragment
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment.binding) {
            cleaAllButton.isEnabled = value
        }
    }
}
