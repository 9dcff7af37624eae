package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun OnePlatformListViewModel.observeSelectedSection() {
    _selectedSectionIndex.filterNotNull().collectLatest { (index, isAutoSkipping, _) ->
        val list = items.value
        // Only scroll to the selected section when the selection was not made by scrolling
        // and the list has not been scrolled to its bottom.
        val scrollToPosition = if (list == null || isAutoSkipping || isCurrentScrollingReachedBottom.value) {
            null
        } else {
            // Yields -1 when no Section carries this index, and that -1 is still written as the
            // scroll target.
            val targetIndex = list.indexOfFirst {
                (it is OnePlatformSectionItem.Section) && it.sectionIndex == index
            }
            targetIndex
        }
        // Written on every selection, so a skipped scroll replaces any earlier target with null.
        itemsScrollToPosition.value = scrollToPosition
    }
}
