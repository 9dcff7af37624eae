/*
 * Compares two recommender card lists for DiffUtil. Items are matched by dynamicModuleId and their
 * contents are compared with equals. The contents check also writes playAnimation on the new item,
 * so the new list is changed while the diff runs.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import androidx.recyclerview.widget.DiffUtil

import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

class RecommenderCardDiffCallback(
    private val oldList: List<RecommenderCellCardItem>,
    private val newList: List<RecommenderCellCardItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].dynamicModuleId == newList[newItemPosition].dynamicModuleId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        //If Item is different, play animation. Otherwise maintain previous animation status
        newItem.playAnimation = !(oldItem == newItem) || oldItem.playAnimation

        // For example, an unchanged item whose old playAnimation was false keeps false and reports
        // no change. A changed item gets true and is rebound.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The default returns null, so each changed item is rebound in full rather than partially.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
