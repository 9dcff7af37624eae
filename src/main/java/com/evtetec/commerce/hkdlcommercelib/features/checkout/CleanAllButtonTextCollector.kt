/*
 * Drives the fragment's cleaAllButton from a nullable text flow. A null emission hides the button;
 * any other value shows it and sets that text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class CleanAllButtonTextCollector(
    private val fragment: CheckoutFragment
): FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment.binding) {
            cleaAllButton.isVisible = value != null
            if (value != null) {
                cleaAllButton.text = value
            }
        }
    }
}
