/*
 * Binds a search-as-you-type suggestion cell. It sets an icon glyph, then the emphasized text with
 * a typeface chosen by whether the cell is the search button, then an accessibility label. The
 * icon comes from a string resource if one is set, else from a hex code point string, else from
 * the default all-categories icon. The position and count passed to bind are used only in the
 * accessibility text.
 */
package com.evtetec.wdpro.facilityui.search

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.search.models.SAYTCell
import com.evtetec.wdpro.support.font.DisneyFonts
import com.evtetec.wdpro.support.util.AccessibilityUtil

/**
 * View Holder for Search As You Type text list cell UI.
 */
class SAYTCellViewHolder(
    private val view: View,
    private val listener: SearchSuggestionsListAdapter.ClickListener
) : RecyclerView.ViewHolder(view) {

    companion object

    fun bind(saytCell: SAYTCell, accessibilityPosition: Int, accessibilityCount: Int) {
        val icon = view.findViewById<TextView>(R.id.icon)
        val image: CharSequence = if (saytCell.icon != null) {
            view.context.resources.getString(saytCell.icon)
        } else if (!TextUtils.isEmpty(saytCell.stringIcon)) {
            // A stringIcon of "0x41" becomes "41", which parses in base 16 to 65 and is shown as
            // the single character 'A'. An unparsable value falls back to the all-categories icon.
            val codePointStr = saytCell.stringIcon!!.removePrefix("0x")
            val decimal = codePointStr.toIntOrNull(16)
            decimal?.toChar()?.toString() ?: view.context.resources.getString(R.string.icon_all_categories)
        } else {
            view.context.resources.getString(R.string.icon_all_categories)
        }
        icon.text = image

        // The emphasized text view shows the cell's text and is cleared when the cell has none.
        saytCell.text?.let {
            view.findViewById<TextView>(R.id.emphasized_text).apply {
                text = saytCell.getTextFromHtml(view.context)

                // The search button cell uses the roman weight, while suggestion cells use heavy.
                typeface = if (saytCell.isSearchButton) {
                    DisneyFonts.getAvenirRomanTypeface(view.context)
                } else {
                    DisneyFonts.getAvenirHeavyTypeface(view.context)
                }
            }
        } ?: run {
            // The text must be cleared because view holders are reused and may still show a
            // previous cell's text.
            view.findViewById<TextView>(R.id.emphasized_text).text = null
        }

        val accessibilityAction: String? = when {
            saytCell.isSearchButton -> {
                view.context.getString(R.string.accessibility_search_for_button)
            }
            saytCell.text != null -> {
                // The position is shown one-based and the count is reduced by one, so position 0
                // with a count of 5 reads as 1 of 4.
                view.context.getString(
                    R.string.accessibility_sayt_list,
                    saytCell.getTextFromHtml(view.context).toString(),
                    accessibilityPosition + 1,
                    accessibilityCount - 1
                )
            }
            else -> null
        }

        // A cell that is not the search button and has no text gets no accessibility suffix.
        accessibilityAction?.let { AccessibilityUtil.addButtonSuffix(view, it) }
    }
}
