/*
 * Applies each visibility value the view model emits to the view basket separator, and suspends
 * the caller while collecting.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.linkUpViewBasketSeparatorVisibility() {
    viewModel.viewBasketSeparatorVisibility.collectLatest {
        binding.viewBasketSeparator.visibility = it
    }
}
