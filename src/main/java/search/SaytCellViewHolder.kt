/*
 * Fills a SAYT row. It picks an icon glyph, sets the emphasized text, and uses a bold font for the
 * search button and a regular font otherwise. It then builds an accessibility description from the
 * position and count given by the adapter, which have already been shifted past a leading
 * search-button row.
 */
package search

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.media.AccessibilityHelper
import search.SearchSuggestionAdapter.SuggestionClickListener
import search.cells.SaytCell
import fonts.FontHelper

class SaytCellViewHolder(private val view: View, private val listener: SuggestionClickListener) : RecyclerView.ViewHolder(view) {

    fun bindSaytCell(saytCell: SaytCell, accessibilityPosition: Int, accessibilityCount: Int) {
        val iconHolder = view.findViewById<TextView>(ViewIds.icon)
        // The icon is chosen in this order: the string resource id, then stringIcon read as a
        // hexadecimal code point, then the all-categories icon.
        val icon: String = if (saytCell.icon != null) {
            view.context.resources.getString(saytCell.icon!!)
        } else if (!TextUtils.isEmpty(saytCell.stringIcon)) {
            // For example, "0x41" becomes "41", which parses to 65 and then to "A". A string that
            // is not valid hex falls back to the all-categories icon.
            val unicodeHex = saytCell.stringIcon!!.removePrefix("0x")
            unicodeHex.toIntOrNull(16)?.toChar()?.toString()
                ?: view.context.resources.getString(StringResources.icon_all_categories)
        } else {
            view.context.resources.getString(StringResources.icon_all_categories)
        }
        iconHolder.text = icon

        if (saytCell.text != null) {
            val suggestedSearchText = view
                .findViewById<TextView>(ViewIds.emphasized_text)
            suggestedSearchText.text = saytCell.getSpannedText(view.context)

            val font = if (saytCell.isSearchButton) {
                FontHelper.getBoldTypeface(view.context)
            } else {
                FontHelper.getRegularTypeface(view.context)
            }
            suggestedSearchText.typeface = font
        } else {
            // Clearing the text keeps a recycled row from showing the previous cell's text.
            view.findViewById<TextView>(ViewIds.emphasized_text).text = null
        }

        val contentDescription: String?
        if (saytCell.isSearchButton) {
            // The search-button row gets a fixed description and never uses position or count.
            contentDescription = view.context.getString(StringResources.accessibility_search_for_button)
        } else if (saytCell.text != null) {
            // The announced position is one-based, and the count has one subtracted. For example,
            // position 0 with count 5 passes 1 and 4 to the format string.
            contentDescription = view.context.getString(
                StringResources.accessibility_sayt_list,
                saytCell.getSpannedText(view.context).toString(),
                accessibilityPosition + 1,
                accessibilityCount - 1
            )
        } else {
            contentDescription = null
        }

        contentDescription?.let {
            AccessibilityHelper.setDescription(view, it)
        }
    }

    companion object
}
