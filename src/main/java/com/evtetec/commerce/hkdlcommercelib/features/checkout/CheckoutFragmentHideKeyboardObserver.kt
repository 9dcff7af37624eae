/*
 * Hands every hide-keyboard value from the checkout view model to a collector built around the
 * same fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

internal class CheckoutFragmentHideKeyboardObserver(private val fragment: CheckoutFragment) {
    suspend fun observe() {
        fragment.viewModel.hideKeyboard.collect(CheckoutFragmentHideKeyboardCollector(fragment))
    }
}
