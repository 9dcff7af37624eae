/*
 * Keeps the view basket button and its icon container in step by applying each visibility value
 * the view model emits to both views.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.linkUpViewBasketContainerVisibility() {
    viewModel.viewBasketContainerVisibility.collectLatest {
        binding.viewBasketButton.visibility = it
        binding.viewBasketIconContainer.visibility = it
    }
}
