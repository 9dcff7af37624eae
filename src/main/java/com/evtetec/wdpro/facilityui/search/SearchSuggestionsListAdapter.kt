/*
 * Routes each suggestion row to one of two delegate adapters, chosen by view type. Each delegate
 * receives a position and a list size shifted by an offset. setSuggestedItems sets the offset to 1
 * when the first item is a search-button SAYTCell. setSaytItems always sets it to 0. The delegates
 * therefore number rows as if that leading button row were absent.
 */
package com.evtetec.wdpro.facilityui.search

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.GenericBaseRecyclerViewAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.search.models.SAYTCell
import com.evtetec.wdpro.facilityui.search.models.SuggestionCellModel

class SearchSuggestionsListAdapter(listener: SearchSuggestionsListAdapter.ClickListener)
    : GenericBaseRecyclerViewAdapter<RecyclerViewType>() {

    /**
     * Rows to skip at the start when computing the positions and sizes passed to delegates; set
     * before each new list is applied.
     */
    private var offset: Int = 0

    init {
        // onCreateViewHolder looks these up with !!, so a view type without an entry here throws
        // NullPointerException.
        delegateAdapters.put(1101, SuggestedSearchAdapter(listener))
        delegateAdapters.put(1102, SuggestedSAYTAdapter(listener))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateAdapters[viewType]!!.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With offset 1 and 5 items, position 1 gives offsetPosition 0 and offsetSize 4, and the
        // button row at position 0 gets -1.
        val offsetPosition = position - offset
        val offsetSize = itemCount - offset
        val delegate = delegateAdapters[getItemViewType(position)] as SearchDelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>
        delegate.onBindViewHolder(holder, items[position], offsetPosition, offsetSize)
    }

    /**
     * Payloads are ignored; every partial update does a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder, position)
    }

    fun setSuggestedItems(items: List<RecyclerViewType>) {
        // Checking only the first item means a search button anywhere else in the list does not
        // shift the positions.
        offset = if (items.firstOrNull() is SAYTCell && (items.firstOrNull() as SAYTCell).isSearchButton) {
            1
        } else {
            0
        }
        super.setItemsAndNotify(items)
    }

    fun setSaytItems(items: List<RecyclerViewType>) {
        offset = 0
        super.setItemsAndNotify(items)
    }

    /**
     * A listener for suggestion cell clicks.
     */
    interface ClickListener {

        /**
         * Called when the specified [query] at the specified [position] is clicked.
         */
        fun onClick(query: SuggestionCellModel, position: Int)
    }
}
