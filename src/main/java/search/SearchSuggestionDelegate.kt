/*
 * Delegate for suggested-search rows. It inflates suggested_search_cell into a
 * SearchSuggestionViewHolder and binds through bindItem, where the holder sets styling, click
 * handling and accessibility text. The plain onBindViewHolder only copies the text, and a null
 * holder or item leaves it unchanged.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dashboard.res.LayoutIds
import search.SearchSuggestionAdapter.SuggestionClickListener
import search.cells.SuggestedSearchCell

class SearchSuggestionDelegate constructor(private val listener: SuggestionClickListener) :
    SearchDelegateAdapter<SearchSuggestionViewHolder, SuggestedSearchCell> {
    override fun onBindViewHolder(holder: SearchSuggestionViewHolder?, item: SuggestedSearchCell?) {
        holder?.searchSuggestionCellText?.text = item?.text
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SearchSuggestionViewHolder {
        // The parent is force-unwrapped, so a null parent throws here.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(LayoutIds.suggested_search_cell, parent, false)
        return SearchSuggestionViewHolder(view, listener)
    }

    override fun bindItem(holder: SearchSuggestionViewHolder, item: SuggestedSearchCell, accessibilityPosition: Int, accessibilityCount: Int) {
        holder.bindSuggestion(item, accessibilityPosition, accessibilityCount)
    }
}
