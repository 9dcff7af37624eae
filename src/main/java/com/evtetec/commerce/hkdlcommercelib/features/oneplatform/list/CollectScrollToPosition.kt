/*
 * Smooth-scrolls the list to each scroll position that the view model emits. Null values are
 * filtered out, so they never trigger a scroll.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun OnePlatformListFragment.collectScrollToPosition() {
    viewModel.itemsScrollToPosition.filterNotNull().collectLatest { position ->
        scrollToItem(position)
    }
}
