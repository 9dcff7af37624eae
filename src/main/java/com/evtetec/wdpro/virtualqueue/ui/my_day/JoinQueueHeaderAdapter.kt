/*
 * Builds and binds a single header row for a recycler list. onCreateViewHolder inflates the layout
 * passed to the constructor, and onBindViewHolder fills that view with text and an image URL from
 * the themer. The join button is wired to the injected actions. JoinQueueViewItem carries only a
 * flag that decides whether the join button shows, plus a fixed view-type constant.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.core.interfaces.PositionActions
import com.evtetec.wdpro.virtualqueue.themer.VQImageUrlType
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer
import com.evtetec.wdpro.virtualqueue.ui.common.AnimateRecyclerViewHolder
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils

import common.ui.recycler.delegate.adapter.ItemViewAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType as ItemClickEvent

class JoinQueueHeaderAdapter (
        private val layout: Int,
        private val actions: PositionActions,
        private val picassoUtils: PicassoUtils,
        private val vqThemer: VirtualQueueThemer
) : ItemViewAdapter<JoinQueueHeaderAdapter.JoinQueueViewHolder, JoinQueueHeaderAdapter.JoinQueueViewItem> {

    override fun onCreateViewHolder(parent: ViewGroup): JoinQueueViewHolder {
        return JoinQueueViewHolder(parent, layout)
    }

    override fun onBindViewHolder(holder: JoinQueueViewHolder, item: JoinQueueViewItem) {
        val backgroundImageUrl = vqThemer.getImageUrl(VQImageUrlType.MyDayVQHeaderImageUrl)
        // An empty URL hides the background view instead of loading, so the row keeps no blank
        // image area.
        if (backgroundImageUrl.isNotEmpty()) {
            picassoUtils.loadImage(backgroundImageUrl, holder.itemView.findViewById<ImageView>(R.id.backgroundImage))
            holder.itemView.findViewById<ImageView>(R.id.backgroundImage).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.backgroundImage).visibility = View.GONE
        }

        holder.itemView.findViewById<Button>(R.id.joinCta).text = vqThemer.getString(VQStringType.MyDayVQHeaderJoinCta)
        // The listener is replaced on every bind and always calls startJoinFlow(false), whatever
        // the item holds.
        holder.itemView.findViewById<Button>(R.id.joinCta).setOnClickListener {
            actions.startJoinFlow(false)
        }
        // showJoinCta defaults to false, so the button stays hidden unless the caller sets the
        // flag before binding.
        holder.itemView.findViewById<Button>(R.id.joinCta).visibility = if (item.showJoinCta) View.VISIBLE else View.GONE

        holder.itemView.findViewById<TextView>(R.id.titleText).text = vqThemer.getString(VQStringType.MyDayVQHeaderTitle)
        // This reads the title text set on the line above and passes it to the themer as
        // "headerTitle", so it must stay after the title is assigned.
        holder.itemView.findViewById<TextView>(R.id.titleText).contentDescription = vqThemer.getString(VQStringType.CommonHeadingAccessibility, mapOf(
                "headerTitle" to holder.itemView.findViewById<TextView>(R.id.titleText).text.toString()
        ))
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    class JoinQueueViewHolder(parent: ViewGroup, layoutId: Int) : AnimateRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )

    class JoinQueueViewItem: ItemClickEvent {
        override fun getViewType(): Int = VIEW_TYPE
        var showJoinCta: Boolean = false
    }

    companion object {
        /**
         * Every JoinQueueViewItem reports this value from getViewType.
         */
        const val VIEW_TYPE = 15000
    }
}
