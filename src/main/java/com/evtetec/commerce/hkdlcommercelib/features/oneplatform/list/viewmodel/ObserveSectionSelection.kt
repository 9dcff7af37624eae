/*
 * Once listings info and UI config both exist, maps the preselected section id to its index among
 * tabs sorted by order and publishes it as the selection.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun OnePlatformListViewModel.observeSectionSelection() {
    _listingsInfo.filterNotNull().combine(_uiConfig.filterNotNull()) { info, listing ->
        info to listing
    }.collectLatest {
        val sectionId = it.first.preselectedSectionId
        if (sectionId != null) {
            val tabs = it.second.tabs
            val index = tabs?.sortedBy { it.order }?.indexOfFirst { it.productTag == sectionId } ?: -1
            if (index != -1) {
                val isAtBottom = isCurrentScrollingReachedBottom.value
                // False lets observeSelectedSection scroll here, and the third value records
                // whether the list already sits at its bottom.
                _selectedSectionIndex.value = Triple(index, false, isAtBottom)
            }
        }
    }
}
