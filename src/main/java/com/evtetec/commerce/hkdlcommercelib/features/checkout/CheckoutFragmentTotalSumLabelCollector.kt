/*
 * Sets the total sum label's text to every CharSequence the collected flow emits, so the label
 * shows the most recent value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentTotalSumLabelCollector(private val fragment: CheckoutFragment) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        fragment.binding.totalSumLabel.text = value
    }
}
