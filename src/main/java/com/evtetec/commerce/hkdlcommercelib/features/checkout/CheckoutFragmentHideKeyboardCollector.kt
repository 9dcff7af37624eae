/*
 * A flow collector that hides the checkout fragment's keyboard whenever a Unit value is emitted to
 * it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutFragmentHideKeyboardCollector(private val fragment: CheckoutFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.hideKeyboard()
    }
}
