/*
 * Shows the fragment's itemCount label with each non-null text emission and hides it on null. A
 * hidden label keeps its old text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ItemCountCollector(
    private val fragment: CheckoutFragment
): FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment.binding) {
            itemCount.isVisible = value != null
            if (value != null) {
                itemCount.text = value
            }
        }
    }
}
