/*
 * Binds one suggested-search row and handles headers differently from suggestions. A header loses
 * its click listener, is described as a heading and uses the _G text style. A suggestion forwards
 * clicks with its position, gets a list-item description and uses the _B style. Both paths set the
 * row text last.
 */
package search

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.StringResources
import app.dashboard.res.StyleResources
import app.dashboard.res.ViewIds
import app.media.AccessibilityHelper
import search.SearchSuggestionAdapter.SuggestionClickListener
import search.cells.BaseSearchCell
import search.cells.SuggestedSearchCell

class SearchSuggestionViewHolder constructor(
    private val view: View,
    private val listener: SuggestionClickListener
) : RecyclerView.ViewHolder(view) {

    /**
     * The text view is looked up once at construction and reused on every bind.
     */
    val searchSuggestionCellText: TextView = itemView.findViewById(ViewIds.suggested_search_cell_text)

    fun bindSuggestion(
        searchSuggestion: SuggestedSearchCell,
        itemPosition: Int,
        accessibilityCount: Int
    ) {
        val text = searchSuggestion.text

        if (searchSuggestion.isHeader) {
            // The listener is cleared because a recycled header row may have been a clickable
            // suggestion before.
            view.setOnClickListener(null)
            // The header's description is set directly on the view, while the suggestion path uses
            // AccessibilityHelper.
            view.contentDescription = view.context.getString(
                StringResources.accessibility_heading,
                text
            )

            TextViewCompat.setTextAppearance(searchSuggestionCellText, StyleResources.TWDCFont_Light_B2_G)
        } else {
            view.setOnClickListener {
                onSuggestionClicked(
                    this,
                    searchSuggestion,
                    itemPosition
                )
            }
            // Unlike the SAYT row, the position is passed as given rather than plus one, and the
            // count has one subtracted.
            val contentDescription = view.context.getString(
                StringResources.accessibility_search_list,
                text,
                itemPosition,
                accessibilityCount - 1
            )
            AccessibilityHelper.setDescription(view, contentDescription)

            TextViewCompat.setTextAppearance(searchSuggestionCellText, StyleResources.TWDCFont_Light_B2_B)
        }

        searchSuggestionCellText.text = text
    }

    /* Callback for when the user clicks a suggestion. */
    private fun onSuggestionClicked(
        viewHolder: SearchSuggestionViewHolder,
        searchSuggestion: BaseSearchCell,
        position: Int
    ) {
        // The click reports the position captured at bind time, not the holder's current adapter
        // position.
        viewHolder.listener.onSuggestionSelected(searchSuggestion, position)
    }
}
