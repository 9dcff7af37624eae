/*
 * Feeds a list of sub-card items into CardPassesViewHolder rows inflated from the passes sub-card
 * layout, and shares one action handler across every row.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.VerticalModuleSubCardItem

internal class PassesContainerAdapter(
    private val list: ArrayList<VerticalModuleSubCardItem>,
    private val actionHandler: ActionHandler,
) : RecyclerView.Adapter<CardPassesViewHolder>() {
    override fun onBindViewHolder(holder: CardPassesViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardPassesViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.template_passes_sub_card, parent, false),
        this@PassesContainerAdapter.actionHandler,
    )

    /**
     * Releases the thumbnail's Lottie composition each time a row is recycled, before the row is
     * bound to another item.
     */
    override fun onViewRecycled(holder: CardPassesViewHolder) {
        super.onViewRecycled(holder)
        holder.clearLottieAnimationOnViewRecycled()
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the contents of the constructor's list in place, so any other holder of that list
     * sees the change. It does not notify the adapter.
     */
    fun setData(newList: List<VerticalModuleSubCardItem>) {
        list.clear()
        list.addAll(newList)
    }
}
