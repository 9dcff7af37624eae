/*
 * Passes each non-null selected-section triple from the view model to scrollSectionOnSelect. That
 * function refreshes the section buttons and scrolls them, and null values are skipped.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun OnePlatformListFragment.collectSectionSelection() {
    viewModel.selectedSectionIndex.filterNotNull().collectLatest {
        scrollSectionOnSelect(it)
    }
}
