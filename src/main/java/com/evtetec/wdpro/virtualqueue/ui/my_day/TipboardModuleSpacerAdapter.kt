/*
 * Adds an empty spacer row to the tipboard list. The item type only reports its view type, which
 * routes it to this adapter; the holder inflates the given layout, and binding does nothing, so
 * the spacing comes entirely from that layout.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evtetec.wdpro.virtualqueue.ui.common.AnimateRecyclerViewHolder

import com.evtetec.wdpro.commons.adapter.DelegateAdapter as ItemViewAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType as ItemClickEvent

class TipboardModuleSpacerAdapter(private val layout: Int) :
    ItemViewAdapter<TipboardModuleSpacerAdapter.TipboardModuleSpacerViewHolder,
            TipboardModuleSpacerAdapter.TipboardModuleSpacerViewItem> {

    companion object {
        /**
         * Must stay distinct from the header (15003) and item (15004) view types so spacers are
         * routed here.
         */
        const val VIEW_TYPE = 15005
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TipboardModuleSpacerViewHolder(parent, layout)

    /**
     * Left empty because the spacer has no data to show; recycling needs no reset either.
     */
    override fun onBindViewHolder(holder: TipboardModuleSpacerViewHolder, item: TipboardModuleSpacerViewItem) {
    }

    class TipboardModuleSpacerViewItem : ItemClickEvent {
        override fun getViewType(): Int {
            return VIEW_TYPE
        }
    }

    class TipboardModuleSpacerViewHolder(parent: ViewGroup, layout: Int)
        : AnimateRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
}
