/*
 * Writes each CharSequence the collected flow emits into the checkout button's text, so the button
 * shows the latest emission.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentCheckoutButtonCollector(private val fragment: CheckoutFragment) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        fragment.binding.checkoutButton.text = value
    }
}
