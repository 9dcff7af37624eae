/*
 * Sends search analytics through an injected AnalyticsHelper. It reports page states for the
 * search and results screens and actions for result selection, typed, recommended and suggested
 * searches, the back button and voice input. It also sets a context value for the screen variant.
 * Keywords are lowercased with the default locale, except the raw typed query in
 * trackRecommendedSearch. Every action except voice input uses the Search link category.
 */
package search

import com.evtetec.wdpro.analytics.AnalyticsHelper
import java.util.Locale
import javax.inject.Inject

class SearchAnalyticsTracker @Inject constructor(private val helper: AnalyticsHelper) {

    /**
     * These are the key names and category values used in the maps sent to the helper.
     */
    companion object {
        private const val SEARCH_CATEGORY = "Search"
        private const val KEYBOARD_CATEGORY = "Keyboard"

        private const val CLICK_SEARCH_KEYWORD = "search.keyword"
        private const val CLICK_SEARCH_RESULTS_NUMBER = "search.results.number"
        private const val CLICK_SEARCH_RESULTS_PLACEMENT = "search.results.placement"
        private const val CLICK_SEARCH_TYPE = "search.type"
        private const val SCREEN_VARIANT = "screen.variant"
    }

    /**
     * Sets the value as a decimal string, so 2 is sent as "2".
     */
    fun trackScreenVariant(screenVariantValue: Int) {
        helper.setContextValue(
            SCREEN_VARIANT,
            screenVariantValue.toString()
        )
    }

    /**
     * Returns true only for types 15, 4 and 3. Nothing in this class calls it.
     */
    fun isSearchResultType(type: Int): Boolean {
        return (type == 15 || type == 4 || type == 3)
    }

    /**
     * The state is reported under SearchFragment's simple class name, with the count and the
     * lowercased query both sent as strings.
     */
    fun trackSearchResults(query: String, resultCount: Int) {
        helper.trackState(
            "content/finder/search/results",
            SearchFragment::class.java.simpleName,
            mapOf(
                CLICK_SEARCH_RESULTS_NUMBER to resultCount.toString(),
                CLICK_SEARCH_KEYWORD to query.lowercase(Locale.getDefault())
            )
        )
    }

    /**
     * resultPosition is sent unchanged, while trackRecommendedSearch adds one to its position.
     */
    fun trackSelectResult(query: String, resultPosition: Int, resultCount: Int) {
        helper.trackAction(
            "SelectSearchResult",
            mapOf(
                "link.category" to SEARCH_CATEGORY,
                CLICK_SEARCH_KEYWORD to query.lowercase(Locale.getDefault()),
                CLICK_SEARCH_RESULTS_PLACEMENT to resultPosition.toString(),
                CLICK_SEARCH_RESULTS_NUMBER to resultCount.toString()
            )
        )
    }

    /**
     * resultList is joined with the default ", " separator into one value, so [a, b] becomes "a,
     * b".
     */
    fun trackSearch(searchType: String, query: String, resultCount: Int, resultList: List<String>) {
        helper.trackState(
            "content/finder/search",
            SearchFragment::class.java.simpleName,
            mapOf(
                CLICK_SEARCH_TYPE to searchType,
                CLICK_SEARCH_RESULTS_NUMBER to resultCount.toString(),
                CLICK_SEARCH_KEYWORD to query.lowercase(Locale.getDefault()),
                "s.list1" to resultList.joinToString()
            )
        )
    }

    /**
     * searchText is sent lowercased as the keyword and query is sent raw as the typed text. The
     * position is made one-based, so 0 is sent as "1".
     */
    fun trackRecommendedSearch(query: String, resultCount: Int, searchText: String, position: Int) {
        helper.trackAction(
            "TypedSearchRecommended",
            mapOf(
                "link.category" to SEARCH_CATEGORY,
                CLICK_SEARCH_KEYWORD to searchText.lowercase(Locale.getDefault()),
                CLICK_SEARCH_RESULTS_NUMBER to resultCount.toString(),
                CLICK_SEARCH_RESULTS_PLACEMENT to (position + 1).toString(),
                "search.typed" to query
            )
        )
    }

    /**
     * The offered and keyboard events differ only in the action name passed to sendSearchEvent.
     */
    fun trackTypedSearchOffered(query: String, resultCount: Int) {
        sendSearchEvent("TypedSearchOffered", query, resultCount)
    }

    fun trackTypedSearchKeyboard(query: String, resultCount: Int) {
        sendSearchEvent("TypedSearchKeyboard", query, resultCount)
    }

    fun trackSuggestedSearch(query: String) {
        helper.trackAction(
            "SuggestedSearch",
            mapOf(
                "link.category" to SEARCH_CATEGORY,
                CLICK_SEARCH_KEYWORD to query.lowercase(Locale.getDefault())
            )
        )
    }

    fun trackBackButton() {
        helper.trackAction(
            "deviceSearchBackButton",
            mapOf(
                "link.category" to SEARCH_CATEGORY
            )
        )
    }

    fun trackVoiceInput() {
        helper.trackAction(
            "VoiceInput",
            mapOf(
                "link.category" to KEYBOARD_CATEGORY
            )
        )
    }

    /**
     * Builds the shared payload of category, lowercased keyword and result count for the
     * typed-search actions.
     */
    private fun sendSearchEvent(action: String, query: String, resultCount: Int) {
        helper.trackAction(
            action,
            mapOf(
                "link.category" to SEARCH_CATEGORY,
                CLICK_SEARCH_KEYWORD to query.lowercase(Locale.getDefault()),
                CLICK_SEARCH_RESULTS_NUMBER to resultCount.toString()
            )
        )
    }
}
