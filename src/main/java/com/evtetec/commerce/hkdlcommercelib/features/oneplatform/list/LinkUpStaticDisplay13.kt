/*
 * Suspends, copying every show-more label the view model emits into the show-more view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

@JvmSynthetic
internal suspend fun OnePlatformListFragment.linkUpStaticDisplay13() {
    viewModel.showMoreText
        .collectLatest {
            binding.showMore.text = it
        }
}
