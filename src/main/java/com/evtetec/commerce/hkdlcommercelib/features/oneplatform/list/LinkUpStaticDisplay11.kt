/*
 * Suspends, applying every max-lines value the view model emits as the description view's line
 * limit.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

@JvmSynthetic
internal suspend fun OnePlatformListFragment.linkUpStaticDisplay11() {
    viewModel.descMaxLines
        .collectLatest { max ->
            binding.desc.maxLines = max
        }
}
