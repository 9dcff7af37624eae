/*
 * Refreshes the section buttons for the selected index. Then it smoothly scrolls the section strip
 * along x by the summed widths of the buttons before that index.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.widget.LinearLayout
import androidx.core.view.children

internal fun OnePlatformListFragment.scrollSectionOnSelect(section: Triple<Int, Boolean, Boolean>) {
    val selectedStoreIndex = section.first
    val isSelectedStoreSelectionEnabled = section.third
    refreshSectionButtons(
        selectedStoreIndex,
        binding.sectionScrollContentView,
        isSelectedStoreSelectionEnabled
    )

    // Add up the widths of the section buttons that come before the selected one
    var scrollX = 0
    // The index counts every child, but only LinearLayout children add width. For example,
    // LinearLayouts 120 and 80 wide at indices 0 and 1, with a selected index of 2, give a scrollX
    // of 200. If no LinearLayout sits at the selected index, every LinearLayout width is summed,
    // and widths are 0 before layout.
    for ((index, view) in binding.sectionScrollContentView.children.withIndex()) {
        if (view is LinearLayout) {
            if (index == selectedStoreIndex) break
            scrollX += view.width
        }
    }

    binding.sectionScrollView.smoothScrollTo(scrollX, 0)
}
