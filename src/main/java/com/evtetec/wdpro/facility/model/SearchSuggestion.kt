package com.evtetec.wdpro.facility.model

/**
 * A search suggestion: the keyword it searches for, the title shown, the minimum app version that
 * shows it, and a deep link that replaces the search when present.
 */
data class SearchSuggestion(
    val keyword: String?,
    val title: String?,
    val minappVersion: String?,
    val deeplink: String?
)
