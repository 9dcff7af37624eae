/*
 * Copies each emitted CharSequence into the totalSum view of the fragment's binding, replacing
 * whatever it showed before.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutFragmentTotalSumCollector(private val fragment: CheckoutFragment) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        fragment.binding.totalSum.text = value
    }
}
