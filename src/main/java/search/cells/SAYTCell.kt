/*
 * Search-as-you-type list item whose emphasized text serves as both the display text and the
 * keywords, with a fixed view type.
 */
package search.cells

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.annotation.DrawableRes
import com.evtetec.wdpro.valdelio.NavigationEntry
import search.HighlightTagHandler

data class SaytCell(
    @DrawableRes val icon: Int?,
    val emphasizedText: String?,
    val navEntry: NavigationEntry<*>? = null,
    val stringIcon: String?,
    val isSearchButton: Boolean = false,
    override val id: String? = null
) : BaseSearchCell(navEntry, emphasizedText, emphasizedText, id) {

    override fun getViewType() = 1102

    /**
     * Prefixes the text with the &zwj; entity and parses it as legacy-mode HTML.
     * HighlightTagHandler receives any tags the parser does not handle itself.
     */
    fun getSpannedText(context: Context): CharSequence {
        val spannedText: Spanned = Html.fromHtml("&zwj;$text", Html.FROM_HTML_MODE_LEGACY, null, HighlightTagHandler(context))
        return spannedText
    }

    companion object
}
