package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One suggestion of the search-suggestions document as it is stored: the search term and title,
 * the minimum app version that shows it, and the deep link it may open instead of a search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchSuggestionDTO(
    val sections: Sections? = null,
    val configurations: Configurations? = null,
    val deepLinks: List<DscribeDeeplinkDTO>? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Sections(val searchterm: String? = null, val title: String? = null)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Configurations(val minappversion: String? = null)
}
