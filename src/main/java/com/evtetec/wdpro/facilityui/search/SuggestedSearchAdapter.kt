/*
 * Delegate for SuggestedSearchCellModel rows. It builds a SearchSuggestionViewHolder from the
 * suggested_search_cell layout and gives it the listener. Click handling and header styling are
 * left to the holder's bind. SearchSuggestionsListAdapter calls the four-argument bind; the
 * two-argument overload only copies the text and sets up neither clicks nor styling.
 */
package com.evtetec.wdpro.facilityui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.search.models.SuggestedSearchCellModel

class SuggestedSearchAdapter(private val listener: SearchSuggestionsListAdapter.ClickListener) :

    SearchDelegateAdapter<SearchSuggestionViewHolder, SuggestedSearchCellModel> {

    override fun onBindViewHolder(
        holder: SearchSuggestionViewHolder,
        item: SuggestedSearchCellModel,
        accessibilityPosition: Int,
        accessibilityCount: Int
    ) {
        // accessibilityPosition is the position after SearchSuggestionsListAdapter has subtracted
        // its offset, not the raw adapter position.
        holder.bind(item, accessibilityPosition, accessibilityCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SearchSuggestionViewHolder {
        val layoutInflater = LayoutInflater.from(parent!!.context)
        val view = layoutInflater.inflate(R.layout.suggested_search_cell, parent, false)

        return SearchSuggestionViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: SearchSuggestionViewHolder?, item: SuggestedSearchCellModel?) {
        // Does nothing if the holder or the text view is null; a null item sets the text to null.
        holder?.itemView?.findViewById<TextView>(R.id.suggested_search_cell_text)?.let {
            it.text = item?.text
        }
    }
}
