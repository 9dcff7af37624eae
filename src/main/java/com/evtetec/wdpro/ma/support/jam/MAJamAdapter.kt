/*
 * Base RecyclerView adapter that shows a flat list of sections by passing each position to the
 * delegate registered for its view type. Subclasses fill delegateAdapters. addSections replaces
 * the list with a full refresh, while updateSections diffs the old list against the new one.
 */
package com.evtetec.wdpro.ma.support.jam

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.ma.support.jam.models.MAJamSection
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAHorzLineDelegateAdapter

abstract class MAJamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by view type. A view type with no registered delegate fails in onCreateViewHolder, and
     * a null delegate in onBindViewHolder fails the cast. The capacity of 2 only sets the initial
     * array size.
     */
    protected val delegateAdapters = SparseArrayCompat<ViewHolderDelegate<*, *>>(2)
    protected val sections: MutableList<RecyclerViewType> = mutableListOf()
    protected val partyMemberViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    fun addSections(sections: List<RecyclerViewType>) {
        this.sections.clear()
        this.sections.addAll(sections)
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size
    override fun getItemViewType(position: Int) = sections[position].viewType

    /**
     * The unchecked cast needs each section to be an AdapterItem and its delegate to accept the
     * holder it created for that view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = sections[position]
        (delegateAdapters[viewType] as ViewHolderDelegate<RecyclerView.ViewHolder, AdapterItem>)
                .onBindViewHolder(holder, item as AdapterItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            requireNotNull(delegateAdapters[viewType])
                    .onCreateViewHolder(parent)

    fun updateSections(updatedSections: List<RecyclerViewType>) {
        // The diff is computed before sections is cleared because the callback holds this same
        // list, not a copy.
        val diffResult = DiffUtil.calculateDiff(JAMSectionDiffCallback(sections, updatedSections))
        sections.clear()
        sections.addAll(updatedSections)
        diffResult.dispatchUpdatesTo(this)
    }

    class JAMSectionDiffCallback(
            private val oldList: List<RecyclerViewType>,
            private val newList: List<RecyclerViewType>
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                // Sections with equal conflict types count as the same item. A changed section
                // with an unchanged conflict type is then dispatched as a change, not as a remove
                // plus insert.
                oldItem is MAJamSection<*> && newItem is MAJamSection<*> -> {
                    oldItem.conflictType == newItem.conflictType
                }
                // Horizontal lines count as the same item only when they are equal.
                oldItem is MAHorzLineDelegateAdapter.MAHorzLineViewType && newItem is MAHorzLineDelegateAdapter.MAHorzLineViewType -> {
                    oldItem == newItem
                }
                else -> false
            }
        }
        override fun getNewListSize(): Int = newList.size
        override fun getOldListSize(): Int = oldList.size
    }
}
