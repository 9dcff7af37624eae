/*
 * Renders one experience row inside a tipboard module card and handles taps on it. The item
 * supplies name, detail, position data, optional facility and whether it closes the module.
 * Binding sets the texts, a spoken description and a click listener. It then styles the row as a
 * middle row (divider, white background, no bottom margin) or as the card's last row (no divider,
 * last-item background, 8dp bottom margin). The themer, image helper and analytics fields are
 * injected when the adapter is constructed.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueComponentProvider
import com.evtetec.wdpro.virtualqueue.core.interfaces.MyDayActions
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics
import com.evtetec.wdpro.virtualqueue.service.model.TipboardStatus
import com.evtetec.wdpro.virtualqueue.service.model.TipboardType
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer
import com.evtetec.wdpro.virtualqueue.ui.common.AnimateRecyclerViewHolder
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils

import commons.display.adapter.delegate.support.ItemViewAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType as ItemClickEvent

import javax.inject.Inject

class TipboardModuleItemAdapter (private val layout: Int, private val context: Context, private val actions: MyDayActions) :
    ItemViewAdapter<TipboardModuleItemAdapter.TipboardModuleItemViewHolder,
            TipboardModuleItemAdapter.TipboardModuleItemViewItem> {

    @Inject
    lateinit var picassoUtils: PicassoUtils

    @Inject
    lateinit var vqThemer: VirtualQueueThemer

    @Inject
    lateinit var virtualQueueAnalytics: VirtualQueueAnalytics

    /**
     * Fills the three lateinit fields; the application context must implement
     * VirtualQueueComponentProvider or the cast throws, and binding before this runs would fail on
     * uninitialized fields.
     */
    init {
        (context.applicationContext as VirtualQueueComponentProvider).virtualQueueComponent.inject(this)
    }

    companion object {
        const val VIEW_TYPE = 15004
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TipboardModuleItemViewHolder(parent, layout)

    /**
     * Converts pixels to dp by dividing by screen density and truncating, e.g. 25 px at density
     * 2.0 gives 12.5, returned as 12.
     */
    fun getDp(value: Int) : Int{
        val metrics = context.resources.displayMetrics
        val scalingFactor = metrics.density
        return (value / scalingFactor).toInt()
    }
    /**
     * Converts dp to pixels by multiplying by density and truncating, e.g. 12 dp at density 2.75
     * gives 33 px and 8 dp gives 22 px.
     */
    fun getPx(value: Int) : Int{
        val metrics = context.resources.displayMetrics
        val scalingFactor = metrics.density
        return (value * scalingFactor).toInt()
    }
    override fun onBindViewHolder(holder: TipboardModuleItemViewHolder, item: TipboardModuleItemViewItem) {
        holder.itemView.findViewById<TextView>(R.id.titleText).text = item.itemName
        holder.itemView.findViewById<TextView>(R.id.detailText).text = item.detailText

        // Holders are reused, so the description is cleared first; otherwise a row without an
        // accessibility type would keep the text of the row bound before it.
        holder.itemView.contentDescription = ""
        item.accessibilityType?.let {
            holder.itemView.contentDescription = vqThemer.getString(
                it, mapOf(
                    "experience" to item.itemName,
                    "detail" to item.detailText,
                    "instance" to item.instanceNum + 1,
                    "total" to item.totalItems
                )
            )
        }

        // The tap does nothing when the item has no facility. With one, analytics gets the part of
        // the id before the first semicolon (the whole id if none), while the details screen gets
        // the full id.
        holder.itemView.setOnClickListener {
            item.facility?.let {
                virtualQueueAnalytics.trackTipboardItemDetail(item.tipboardType, item.itemName, 1,
                        it.id.split(";")[0], item.tipboardStatus, it.type.name)
                actions.showFinderDetails(it.id)
            }
        }

        // Both branches set divider visibility, background and margins, because a reused holder
        // may still carry the other branch's styling.
        if (item.isLastItemInModule) {
            //Hide divider on last element in module
            holder.itemView.findViewById<View>(R.id.bottomLine).visibility = View.GONE

            //Apply last item background and bottom margin at last item in module
            val background = holder.itemView.resources.getDrawable(R.drawable.vq_my_day_tipboard_module_last_item_background, null)
            // If the drawable were null, the divider is still hidden but the margins and
            // background left from an earlier bind stay in place.
            background?.let {
                val layoutParams = (holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleItemBackground).layoutParams as ViewGroup.MarginLayoutParams)
                // Keeps the 12dp side inset of middle rows and adds an 8dp gap below the module's
                // last row.
                layoutParams.setMargins(getPx(12),0,getPx(12),getPx(8))

                holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleItemBackground).layoutParams = layoutParams
                // The wrapped drawable is set as it is; no tint is applied to it here.
                val tintedBackground = DrawableCompat.wrap(it)
                holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleItemBackground).background = tintedBackground
            }
        } else {
            //Show divider on middle elements in module
            holder.itemView.findViewById<View>(R.id.bottomLine).visibility = View.VISIBLE

            //Apply plain white background at middle elements in module
            holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleItemBackground).background = ColorDrawable(Color.WHITE)
            val layoutParams = (holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleItemBackground).layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.setMargins(getPx(12),0,getPx(12),0)

            holder.itemView.findViewById<LinearLayout>(R.id.tipboardModuleItemBackground).layoutParams = layoutParams
        }
    }

    /**
     * facility is mutable and nullable; a row whose facility stays null shows its texts but does
     * not react to taps.
     */
    class TipboardModuleItemViewItem(var facility: Facility?, val tipboardType: TipboardType) : ItemClickEvent {
        var itemName: String = ""
        var detailText: String = ""
        var instanceNum: Int = 0
        var totalItems: Int = 0
        var isLastItemInModule: Boolean = false
        var accessibilityType: VQStringType? = null
        /**
         * Passed straight to analytics on tap; rows not given a status report Default.
         */
        var tipboardStatus: TipboardStatus = TipboardStatus.Default
        override fun getViewType(): Int {
            return VIEW_TYPE
        }
    }

    class TipboardModuleItemViewHolder(parent: ViewGroup, layout: Int)
        : AnimateRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
}
