/*
 * Keeps the view-basket button's label and accessibility description in step with the view model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.observeViewBasketText() {
    // Each emitted value is destructured by position, first display text then content description,
    // so component order matters.
    viewModel.viewBasketText.collectLatest { (displayText, accessibilityContentDescription) ->
        binding.viewBasketButton.apply {
            contentDescription = accessibilityContentDescription
            text = displayText
        }
    }
}
