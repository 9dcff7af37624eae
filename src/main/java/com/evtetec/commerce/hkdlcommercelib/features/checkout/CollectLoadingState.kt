/*
 * Passes each non-null loading state from the view model to setLoading; null emissions change
 * nothing.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutFragment.collectLoadingState() {
    viewModel.loadingState.collectLatest { state ->
        state?.let { setLoading(it) }
    }
}
