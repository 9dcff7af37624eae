/*
 * Suspends while collecting section items, handing each emission to refreshSection.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collect

suspend fun OnePlatformListFragment.observeSectionItems() {
    viewModel.sectionItems.collect {
        refreshSection(it)
    }
}
