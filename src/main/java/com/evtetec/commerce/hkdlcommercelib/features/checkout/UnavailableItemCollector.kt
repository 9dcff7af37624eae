/*
 * Feeds each latest unavailable item list to UnavailableItemNoticeUpdater; collectLatest cancels
 * an unfinished update when a newer list arrives.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.collectLatest

internal class UnavailableItemCollector(private val viewModel: CheckOutViewModel) {
    suspend operator fun invoke() {
        viewModel._unavailableItemList.collectLatest {
            UnavailableItemNoticeUpdater(viewModel).invoke(it)
        }
    }
}
