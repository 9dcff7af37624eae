package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.view.View
import kotlinx.coroutines.flow.collectLatest

@JvmSynthetic
internal suspend fun OnePlatformListFragment.linkUpStaticDisplay14() {
    viewModel.isShowMoreTextVisible
        .collectLatest { showMoreVisible ->
            // Posted so the description's layout, and thus its line count, is available.
            binding.desc.post {
                // Needs both the flag and more than one laid-out line; a missing layout counts as
                // zero lines.
                binding.showMore.visibility = if (showMoreVisible && (binding.desc.layout?.lineCount ?: 0) > 1) View.VISIBLE else View.GONE
            }
        }
}
