/*
 * Renders the header row of a tipboard module inside a delegate-based list, where each row type
 * has its own adapter chosen by its view type. The view item holds the module name, a detail line
 * and an experience count. The holder inflates the given layout, and binding writes the name and
 * detail into its two text views. Binding also sets a spoken description on the header container
 * from a themed string.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer
import com.evtetec.wdpro.virtualqueue.ui.common.AnimateRecyclerViewHolder

import commons.display.adapter.delegate.support.ItemViewAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType as ItemClickEvent

class TipboardModuleHeaderAdapter(private val layout: Int, private val vqThemer: VirtualQueueThemer) :
    ItemViewAdapter<TipboardModuleHeaderAdapter.TipboardModuleHeaderViewHolder,
            TipboardModuleHeaderAdapter.TipboardModuleHeaderViewItem> {

    companion object {
        /**
         * Items return this value from getViewType, and the list uses it to route them to this
         * adapter, so it must differ from the other tipboard row types (15004 and 15005).
         */
        const val VIEW_TYPE = 15003
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TipboardModuleHeaderViewHolder(parent, layout)

    override fun onBindViewHolder(holder: TipboardModuleHeaderViewHolder, item: TipboardModuleHeaderViewItem) {
        holder.itemView.findViewById<TextView>(R.id.titleText).text = item.moduleName
        holder.itemView.findViewById<TextView>(R.id.detailText).text = item.detailText

        // The themed template is filled with the same name and detail shown on screen plus the
        // experience count, so a screen reader hears all three in one announcement.
        holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleHeader).contentDescription =
            vqThemer.getString(
                VQStringType.MyDayTipboardHeaderAccessibility,
                mapOf(
                    "title" to item.moduleName,
                    "status" to item.detailText,
                    "itemCount" to item.experiences
                )
            )
    }

    class TipboardModuleHeaderViewItem : ItemClickEvent {
        var moduleName: String = ""
        var detailText: String = ""
        /**
         * Only used for the spoken description; nothing on screen shows this count.
         */
        var experiences: Int = 0
        override fun getViewType(): Int {
            return VIEW_TYPE
        }
    }

    class TipboardModuleHeaderViewHolder(parent: ViewGroup, layout: Int)
        : AnimateRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
}
