/*
 * Shows the notice bar only while the view model emits a non-null display model, and binds each
 * one it receives.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.observeNoticeBar() {
    viewModel.noticeBarDisplayModel.collectLatest {
        binding.noticeBar.apply {
            isVisible = it != null

            // A null model hides the bar and skips binding.
            if (it == null) return@collectLatest

            binding.noticeBar.bind(it)
        }
    }
}
