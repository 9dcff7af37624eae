/*
 * A search suggestion cell with a required text, an optional navigation entry and keyword, and a
 * header flag. It reports view type 1101, where SAYTCell reports 1102, and its equality and
 * hashing cover all four values.
 */
package com.evtetec.wdpro.facilityui.search.models

import com.evtetec.wdpro.valdelio.NavigationEntry

class SuggestedSearchCellModel(
    private val cellText: String,
    private val navEntry: NavigationEntry<*>?,
    isHeader: Boolean,
    private val cellKeyword: String?
) : SuggestionCellModel(navEntry, cellText, cellKeyword) {

    companion object

    /**
     * Only this class can set it, so callers always read the value given to the constructor.
     */
    var isHeader: Boolean = isHeader
        private set

    override fun getViewType(): Int {
        return 1101
    }

    override fun toString(): String {
        return "SuggestedSearchCellModel(cellText=$cellText, navEntry=$navEntry, isHeader=$isHeader, cellKeyword=$cellKeyword)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? SuggestedSearchCellModel)?.let {
            cellText == it.cellText &&
                    navEntry == it.navEntry &&
                    isHeader == it.isHeader &&
                    cellKeyword == it.cellKeyword
        } ?: false
    }

    override fun hashCode(): Int {
        var result = cellText.hashCode()
        result = 31 * result + (navEntry?.hashCode() ?: 0)
        result = 31 * result + (if (isHeader) 1 else 0)
        result = 31 * result + (cellKeyword?.hashCode() ?: 0)
        return result
    }
}
