/*
 * A search suggestion cell holding an optional icon, as an Int or as a String, an emphasized text
 * that the superclass receives as both text and keywords, an optional navigation entry and a
 * search-button flag. getTextFromHtml renders that text as HTML through HighlightSAYTTagHandler.
 * The view type 1102 sets it apart from SuggestedSearchCellModel, and equality and hashing cover
 * the five constructor values.
 */
package com.evtetec.wdpro.facilityui.search.models

import android.content.Context
import android.os.Build
import android.text.Html
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.facilityui.search.HighlightSAYTTagHandler

class SAYTCell(
    val icon: Int?,
    private val emphasizedText: String?,
    private val navEntry: NavigationEntry<*>? = null,
    val stringIcon: String?,
    val isSearchButton: Boolean = false
) : SuggestionCellModel(navEntry, emphasizedText, emphasizedText) {

    companion object

    /**
     * Puts a zero-width joiner entity, which draws no visible glyph, before the text and parses it
     * with the tag handler and no image getter. API 24 and up take the overload with flags, and
     * older releases use the three-argument form.
     */
    fun getTextFromHtml(context: Context): CharSequence {
        val htmlString = "&zwj;$text"
        val textHandler = HighlightSAYTTagHandler(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                htmlString,
                Html.FROM_HTML_MODE_LEGACY,
                null, textHandler
            )
        } else {
            Html.fromHtml(htmlString, null, textHandler)
        }
    }

    override fun getViewType(): Int {
        return 1102
    }

    override fun toString(): String {
        return "SAYTCell(icon=$icon, emphasizedText=$emphasizedText, navEntry=$navEntry, stringIcon=$stringIcon, isSearchButton=$isSearchButton)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? SAYTCell)?.let {
            icon == it.icon &&
                    emphasizedText == it.emphasizedText &&
                    navEntry == it.navEntry &&
                    stringIcon == it.stringIcon &&
                    isSearchButton == it.isSearchButton
        } ?: false
    }

    override fun hashCode(): Int {
        // Each field is folded in with a factor of 31, and nulls count as 0. For example, all-null
        // fields with isSearchButton true give 0, 0, 0, 0 and then 1.
        var result = icon ?: 0
        result = 31 * result + (emphasizedText?.hashCode() ?: 0)
        result = 31 * result + (navEntry?.hashCode() ?: 0)
        result = 31 * result + (stringIcon?.hashCode() ?: 0)
        result = 31 * result + (if (isSearchButton) 1 else 0)
        return result
    }
}
