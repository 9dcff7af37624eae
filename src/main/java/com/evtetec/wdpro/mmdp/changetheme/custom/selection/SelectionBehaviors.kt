package com.evtetec.wdpro.mmdp.changetheme.custom.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.AdapterItem

/**
 * Related to [DesignSelectionBehavior]
 * @return the layoutmanager view if the adapter is attached in a the layout manager, returns null otherwise
 */
fun <VT : AdapterItem> RecyclerView.LayoutManager.findViewWithBaseAdapter(adapter: DelegationAdapter<VT>?,
                                                                          item: VT): View? {
    // Null when the adapter is null or the item's position is not currently laid out, e.g.
    // scrolled off screen.
    return adapter?.let { findViewByPosition(it.getViewTypePosition(item)) }
}
