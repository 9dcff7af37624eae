/*
 * Shows the review selection rows in a diffing list and marks every row whose item is an
 * MAStickyViewType as a sticky header, lifting that header while it is pinned and flattening it
 * when released.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter

import android.view.View
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyHeaderAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyViewType

/**
 * An adapter for the review selection list that supports sticky headers.
 */
class MAReviewSelectionAdapter(map: Map<Int, ViewHolderDelegate<*, *>>) :
    MABaseDiffUtilAdapter(map), MAStickyHeaderAdapter {

    /**
     * Returns false for an out-of-range position, because getOrNull yields null there and null is
     * not an MAStickyViewType.
     */
    override fun isStickyHeader(position: Int): Boolean = currentList.getOrNull(position) is MAStickyViewType

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.elevation = 4f
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.elevation = 0f
    }
}
