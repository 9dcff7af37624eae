/*
 * Turns search screen events into calls on the injected helper. Screen views go through
 * trackStateWithSTEM with a fixed content path and the fragment's simple class name. User actions
 * go through trackAction with an action name and a map of string values. Counts and positions are
 * turned into strings. The keyword is lowercased with the default locale in some methods and
 * passed as given in others. No state is held beyond the helper.
 */
package com.evtetec.wdpro.facilityui.search

import com.evtetec.wdpro.analytics.AnalyticsHelper

import java.util.Locale
import javax.inject.Inject

class SearchScreenAnalytics @Inject constructor(private val helper: AnalyticsHelper) {

    /**
     * resultList is joined with the default ", " separator, so ["A", "B"] is sent as "A, B" and an
     * empty list as an empty string.
     */
    fun onResume(searchType: String, query: String, resultCount: Int, resultList: List<String>) {
        helper.trackStateWithSTEM(
            "content/finder/search",
            SearchScreenFragment::class.java.simpleName,
            hashMapOf(
                "search.type" to searchType,
                "search.results.number" to resultCount.toString(),
                "search.keyword" to query.lowercase(Locale.getDefault()),
                "s.list1" to resultList.joinToString()
            )
        )
    }

    /**
     * Shares trackSearch with searchButtonItemClicked, so the keyword is lowercased; the two
     * methods differ only in the action name.
     */
    fun searchClicked(query: String, resultCount: Int) {
        trackSearch("TypedSearchKeyboard", query, resultCount)
    }

    /**
     * The keyword is sent exactly as typed, without lowercasing.
     */
    fun suggestedSearchClicked(query: String) {
        helper.trackAction(
            "SuggestedSearch",
            hashMapOf(
                "link.category" to "Search",
                "search.keyword" to query
            )
        )
    }

    /**
     * searchText is reported as the keyword and query as the typed text. position is treated as
     * zero-based and reported one higher, so position 0 is sent as "1".
     */
    fun searchAsYouTypeClicked(query: String, resultCount: Int, searchText: String, position: Int) {
        helper.trackAction(
            "TypedSearchRecommended",
            hashMapOf(
                "link.category" to "Search",
                "search.keyword" to searchText,
                "search.results.number" to resultCount.toString(),
                "search.results.placement" to position.plus(1).toString(),
                "search.typed" to query
            )
        )
    }

    fun searchButtonItemClicked(query: String, resultCount: Int) {
        trackSearch("TypedSearchOffered", query, resultCount)
    }

    /**
     * Builds the common payload for typed searches: category "Search", the keyword lowercased with
     * the default locale, and the result count as a string.
     */
    private fun trackSearch(action: String, query: String, resultCount: Int) {
        helper.trackAction(
            action,
            hashMapOf(
                "link.category" to "Search",
                "search.keyword" to query.lowercase(Locale.getDefault()),
                "search.results.number" to resultCount.toString()
            )
        )
    }

    fun trackKeyboardBack() {
        helper.trackAction(
            "deviceSearchBackButton",
            hashMapOf(
                "link.category" to "Search"
            )
        )
    }

    fun onFacilityFound(query: String, resultCount: Int) {
        helper.trackStateWithSTEM(
            "content/finder/search/results",
            SearchScreenFragment::class.java.simpleName,
            hashMapOf(
                "search.results.number" to resultCount.toString(),
                "search.keyword" to query.lowercase(Locale.getDefault())
            )
        )
    }

    /**
     * resultPosition is sent unchanged, unlike searchAsYouTypeClicked, which adds one. The keyword
     * is not lowercased.
     */
    fun onFacilitySelected(query: String, resultPosition: Int, resultCount: Int) {
        helper.trackAction(
            "SelectSearchResult",
            hashMapOf(
                "link.category" to "Search",
                "search.keyword" to query,
                "search.results.placement" to resultPosition.toString(),
                "search.results.number" to resultCount.toString()
            )
        )
    }

    fun trackMicrophoneUsed() {
        helper.trackAction(
            "VoiceInput",
            hashMapOf(
                "link.category" to "Keyboard"
            )
        )
    }

    /**
     * The variant number is sent to the helper's default context as a string, for example 2
     * becomes "2".
     */
    fun addSearchScreenVariant(screenVariantValue: Int) {
        helper.addToDefaultContext("screen.variant", screenVariantValue.toString())
    }

    /**
     * We'll only deal with these types of searches.
     */
    fun isSupportedType(type: Int): Boolean = when (type) {
        // Returns true only for the three listed codes; any other value, including zero or a
        // negative number, gives false.
        15,
        4,
        3 -> true
        else -> false
    }

    companion object
}
