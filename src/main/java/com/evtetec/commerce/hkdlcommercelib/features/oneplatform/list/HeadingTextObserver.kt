/*
 * Mirrors each heading text emitted by the view model onto the fragment's heading view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.observeHeadingText() {
    viewModel.headingText.collectLatest {
        binding.heading.text = it
    }
}
