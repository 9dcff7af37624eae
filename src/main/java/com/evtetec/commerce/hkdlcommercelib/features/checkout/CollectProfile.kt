/*
 * Refills the fragment's views from each emitted profile with a fresh
 * CheckoutFragmentProfileFiller.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutFragment.collectProfile() {
    viewModel.profile.collectLatest {
        CheckoutFragmentProfileFiller(this).fill(it)
    }
}
