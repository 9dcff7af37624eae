/*
 * Shows the fragment's empty view whenever the view model emits a non-null status, fills it from
 * that status, and lets its action button ask the view model to refresh.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import kotlinx.coroutines.flow.collectLatest

private fun OnePlatformListFragment.onErrorRefreshClicked() {
    // Any missing intent extra is passed as null, except subFeature, which becomes an empty
    // string.
    viewModel.onErrorRefresh(
        requireActivity().intent?.getStringExtra("poiDeeplink"),
        args.listingsId,
        requireActivity().intent?.getStringExtra("subFeature").orEmpty(),
        requireActivity().intent?.getStringExtra("paramsValue")
    )
}

internal suspend fun OnePlatformListFragment.linkUpEmptyViewState() {
    viewModel.emptyViewState.collectLatest { status ->
        binding.emptyView.viewContainer.visibility = if (status != null) View.VISIBLE else View.GONE
        if (status != null) {
            binding.emptyView.set(status)
            binding.emptyView.btnAction.setOnClickListener { onErrorRefreshClicked() }
        }
    }
}
