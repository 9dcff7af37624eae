package com.evtetec.wdpro.facility.dto

import com.evtetec.wdpro.facility.model.SearchSuggestion
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The search-suggestions document: the suggestions the search screen offers before a term is typed,
 * under the title that heads them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchSuggestionData(
    val suggestions: List<SearchSuggestion>? = null,
    val title: String? = null
)
