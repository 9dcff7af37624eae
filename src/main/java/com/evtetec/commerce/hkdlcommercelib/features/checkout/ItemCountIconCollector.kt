/*
 * Shows the fragment's itemCountIcon with the drawable resource id from each non-null emission,
 * and hides it on null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ItemCountIconCollector(
    private val fragment: CheckoutFragment,
    private val scope: CoroutineScope
): FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        with(fragment.binding) {
            // Visibility is set before the image loads, so a failed load still leaves the icon
            // shown with its previous image.
            itemCountIcon.isVisible = value != null
            if (value != null) {
                // Failures while loading the icon resource are ignored
                runCatching {
                    itemCountIcon.setImageResource(value)
                }
            }
        }
    }
}
