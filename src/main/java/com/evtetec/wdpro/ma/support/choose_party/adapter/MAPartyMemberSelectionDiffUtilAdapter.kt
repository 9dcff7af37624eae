/*
 * Gives a list built on MABaseDiffUtilAdapter, which takes its delegates as a map keyed by view
 * type, the same one-time screen-reader focus behaviour. Callers set the focus target and message
 * with updateAccessibility before the rows are bound. While a row is pinned as a sticky header it
 * is raised with elevation, and it is flattened again when released.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.ma.accessibility.getAccessibilityManager
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.accessibility.delegates.MAApplyOnceViewAccessibilityDelegate
import com.evtetec.wdpro.ma.support.choose_party.adapter.viewtype.MAFocusableGuestViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyHeaderAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.MAStickyViewType

class MAPartyMemberSelectionDiffUtilAdapter(map: Map<Int, ViewHolderDelegate<*, *>>) :
    MABaseDiffUtilAdapter(map), MAStickyHeaderAdapter {

    private var accessibilityMessage: String = ""
    private var accessibilityFocusId: String = ""

    private fun isFocusedForAccessibility(viewType: RecyclerViewType): Boolean {
        return viewType is MAFocusableGuestViewType && !viewType.guestId.isNullOrEmpty() && viewType.guestId == accessibilityFocusId
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Any MAStickyViewType item is a header, and an out-of-range position gives false.
        return currentList.getOrNull(position) is MAStickyViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds the row first. The focus handling then only adds an accessibility
        // delegate and a focus request on top.
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        if (itemView.getAccessibilityManager().isScreenReaderOn()) {
            val item = getItem(position)
            if (isFocusedForAccessibility(item)) {
                // The focus request is consumed once per focused guest
                accessibilityFocusId = ""
                if (accessibilityMessage.isNotEmpty()) {
                    holder.itemView.accessibilityDelegate =
                        MAApplyOnceViewAccessibilityDelegate(500L, {
                            it.apply {
                                text = accessibilityMessage
                                contentDescription = accessibilityMessage
                            }
                        })
                    holder.itemView.postDelayed({ holder.itemView.requestFocus() }, 100L)
                }
            }
        }
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        // The elevation gives the pinned header a shadow over the rows that scroll under it.
        // teardownStickyHeaderView sets it back to 0.
        stickyHeader.elevation = 4f
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.elevation = 0f
    }

    /**
     * Only stores the values, with no notify call, so they take effect on the next bind of a
     * matching row. Call it before submitting the list that contains the guest.
     */
    fun updateAccessibility(accessibilityFocusId: String, accessibilityMessage: String = "") {
        this.accessibilityFocusId = accessibilityFocusId
        this.accessibilityMessage = accessibilityMessage
    }
}
