/*
 * Binds one suggestion row from a SuggestedSearchCellModel. A header row gets no click handling,
 * is announced as a heading and uses the G text style. Any other row sends a click to the
 * listener, is announced with its position and a count, and uses the B text style. A recycled
 * holder can switch between the two kinds, so each bind sets the click listener, the accessibility
 * text and the style again.
 */
package com.evtetec.wdpro.facilityui.search

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.search.models.SuggestedSearchCellModel
import com.evtetec.wdpro.facilityui.search.models.SuggestionCellModel
import com.evtetec.wdpro.support.util.AccessibilityUtil

class SearchSuggestionViewHolder(private val view: View, val listener: SearchSuggestionsListAdapter.ClickListener) :
    RecyclerView.ViewHolder(view) {

    /**
     * The explicit cast fails at bind time if the layout's view with this id is not a TextView.
     */
    private val searchSuggestionCellText: TextView =
        itemView.findViewById(R.id.suggested_search_cell_text) as TextView

    fun bind(searchSuggestion: SuggestedSearchCellModel, itemPosition: Int, accessibilityCount: Int) {
        val text = searchSuggestion.text

        when (searchSuggestion.isHeader) {
            true -> {
                // Clears any listener left from an earlier bind as a clickable suggestion, so a
                // reused header row stays inert.
                view.setOnClickListener(null)
                view.contentDescription = view.context.getString(R.string.accessibility_heading, text)
                searchSuggestionCellText.setTextAppearance(
                    searchSuggestionCellText.context,
                    R.style.Avenir_Roman_B2_G
                )
            }
            else -> {
                view.setOnClickListener {
                    // Any non-header model must be a SuggestionCellModel; if it is another
                    // subtype, the click throws ClassCastException.
                    val card = searchSuggestion as SuggestionCellModel
                    listener.onClick(card, itemPosition)
                }
                // The announced count is one less than accessibilityCount. With 6 passed in, the
                // row is read out against a total of 5.
                AccessibilityUtil.addButtonSuffix(
                    view,
                    view.context
                        .getString(
                            R.string.accessibility_search_list,
                            text,
                            itemPosition,
                            accessibilityCount - 1
                        )
                )
                searchSuggestionCellText.setTextAppearance(
                    searchSuggestionCellText.context,
                    R.style.Avenir_Roman_B2_B
                )
            }
        }
        searchSuggestionCellText.text = text
    }
}
