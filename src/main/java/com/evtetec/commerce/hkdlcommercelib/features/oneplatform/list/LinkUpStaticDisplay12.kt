/*
 * Suspends, showing or hiding the description view as the view model's visibility flow emits;
 * hidden uses GONE, which frees its layout space.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.view.View
import kotlinx.coroutines.flow.collectLatest

@JvmSynthetic
internal suspend fun OnePlatformListFragment.linkUpStaticDisplay12() {
    viewModel.isDescVisible()
        .collectLatest { isVisible ->
            binding.desc.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
}
