package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.collectLatest

/** Starts collecting [ProductDetailViewModel.emptyViewState]. */
internal suspend fun ProductDetailFragment.observeEmptyView() =
    viewModel.emptyViewState.collectLatest { renderEmptyView(it) }
