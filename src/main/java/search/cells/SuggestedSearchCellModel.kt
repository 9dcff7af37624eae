/*
 * Suggested search list item with a fixed view type; isHeader is mutable, so it can change after
 * construction.
 */
package search.cells

import com.evtetec.wdpro.valdelio.NavigationEntry

data class SuggestedSearchCell(val cellText: String, val navEntry: NavigationEntry<*>?, var isHeader: Boolean, val cellKeyword: String?) : BaseSearchCell(navEntry, cellText, cellKeyword) {

    override fun getViewType() = 1101

    companion object
}
