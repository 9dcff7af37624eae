/*
 * Smooth-scrolls the recycler view to a position using the fragment's TopSnappedSmoothScroller.
 * Nothing happens if no layout manager is set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

internal fun OnePlatformListFragment.scrollToItem(position: Int) {
    val scroller = OnePlatformListFragment.TopSnappedSmoothScroller(requireContext()).apply {
        targetPosition = position
    }
    binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
}
