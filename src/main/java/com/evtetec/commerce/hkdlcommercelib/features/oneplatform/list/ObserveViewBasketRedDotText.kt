/*
 * Suspends while collecting pairs of text and content description for the basket badge.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collect

suspend fun OnePlatformListFragment.observeViewBasketRedDotText() {
    viewModel.viewBasketRedDotText.collect { (text, contentDescription) ->
        binding.viewBasketIconRedDot.isVisible = text.isNotEmpty()
        binding.viewBasketIconRedDot.text = text
        binding.viewBasketIconRedDot.contentDescription = contentDescription
    }
}
