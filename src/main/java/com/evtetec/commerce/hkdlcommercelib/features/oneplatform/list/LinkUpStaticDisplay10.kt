/*
 * Suspends, copying every description text the view model emits into the description view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

@JvmSynthetic
internal suspend fun OnePlatformListFragment.linkUpStaticDisplay10() {
    viewModel.descText
        .collectLatest {
            binding.desc.text = it
        }
}
