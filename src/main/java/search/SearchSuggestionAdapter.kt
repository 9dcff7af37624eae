/*
 * Recycler adapter for search suggestions that maps view type 1101 to the suggestion delegate and
 * 1102 to the SAYT delegate, both wired to one click listener. Every bind goes through bindItem
 * with the position and count reduced by offset. The offset is 1 when the list starts with a
 * search-button SAYT cell, which keeps that row out of the accessibility numbering.
 */
package search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import search.cells.BaseSearchCell
import search.cells.SaytCell

class SearchSuggestionAdapter constructor(listener: SuggestionClickListener) :
    DelegationAdapter<RecyclerViewType>() {

    interface SuggestionClickListener {
        fun onSuggestionSelected(query: BaseSearchCell, position: Int)
    }

    /**
     * The number of leading rows left out of the accessibility position and count.
     */
    private var offset = 0

    init {
        delegateAdapters.put(
            1101,
            SearchSuggestionDelegate(listener)
        )
        delegateAdapters.put(
            1102,
            SaytCellDelegate(listener)
        )
    }

    /**
     * Payloads are ignored, so every partial bind does a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, with offset 1 and 5 items, position 2 is bound as position 1 with a count
        // of 4.
        val accessibilityPosition = position - offset
        val accessibilityCount = itemCount - offset
        @Suppress("UNCHECKED_CAST")
        val delegate = delegateAdapters
            .get(getItemViewType(position)) as SearchDelegateAdapter<RecyclerView.ViewHolder, AdapterItem>
        delegate.bindItem(holder, items[position] as AdapterItem, accessibilityPosition, accessibilityCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This throws if viewType has no registered delegate.
        return delegateAdapters.get(viewType)!!.onCreateViewHolder(parent)
    }

    fun replaceItems(items: List<RecyclerViewType?>) {
        // A plain list has no header row, so the offset is cleared.
        offset = 0
        super.setItemsAndNotify(items)
    }

    fun replaceItemsWithSaytHeader(items: List<RecyclerViewType?>) {
        offset = if ((items.firstOrNull() as? SaytCell)?.isSearchButton == true) {
            1
        } else {
            0
        }
        super.setItemsAndNotify(items)
    }
}
