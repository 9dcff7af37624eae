/*
 * Passes each clear-all-voucher event from the checkout view model back to that view model's own
 * handler.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.collectLatest

internal class CheckoutFragmentClearVoucherObserver(private val fragment: CheckoutFragment) {
    suspend fun observe() {
        fragment.viewModel.clearAllVoucherEvent.collectLatest {
            fragment.viewModel.onReceiveClearAllVoucherEvent()
        }
    }
}
