package com.evtetec.wdpro.ma.support.list_ui.adapter

import android.view.View
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

/**
 * `MASimpleAdapter` allows clients to simply create an inner list of (ViewType, ViewHolderDelegate) pairs
 * and then submit a (diff util list of) self contained MADiffUtilAdapterItem viewstate for rendering using a specific layout adapted
 */
class MASimpleAdapter(map: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>) :
    MABaseDiffUtilAdapter(map), MAStickyHeaderAdapter {

    /**
     * getOrNull makes an out-of-range position count as not a header instead of throwing.
     */
    override fun isStickyHeader(position: Int): Boolean = currentList.getOrNull(position) is MAStickyViewType

    override fun setupStickyHeaderView(stickyHeader: View) {
        // Raised while the header is pinned so it draws above the rows; teardown puts it back to
        // 0.
        stickyHeader.elevation = 4f
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.elevation = 0f
    }
}
