/*
 * Jackson deserializer that reads one search suggestion as a SearchSuggestionDTO and flattens it
 * into a SearchSuggestion. The search term and title come from sections, and the minimum app
 * version comes from configurations. A missing sections or configurations block leaves those
 * fields null rather than failing. SearchSuggestionsDeserializer registers it for every
 * SearchSuggestion value.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.facility.dto.SearchSuggestionDTO
import com.evtetec.wdpro.facility.model.SearchSuggestion
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import java.io.IOException

class SearchSuggestionDeserializer : JsonDeserializer<SearchSuggestion?>() {

    @Throws(IOException::class)
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): SearchSuggestion {
        val item: SearchSuggestionDTO = p.readValueAs(SearchSuggestionDTO::class.java)
        return getSuggestionsFromSearchSuggestionDTO(item)
    }

    private fun getSuggestionsFromSearchSuggestionDTO(searchSuggestionDTO: SearchSuggestionDTO): SearchSuggestion {
        val searchTermFromResponse = searchSuggestionDTO.sections?.searchterm
        var titleFromResponse = searchSuggestionDTO.sections?.title
        val minAppVersion = searchSuggestionDTO.configurations?.minappversion
        var href: String? = null
        // Only the first deep link is read and later ones are ignored; an empty list gives null
        // through getOrNull, the same as a missing list, leaving href null and the sections title
        // unchanged.
        val dscribeSearchSuggestionDeeplink = searchSuggestionDTO.deepLinks?.getOrNull(0)
        // The first deep link, when present, supplies the link and overrides the title
        if (dscribeSearchSuggestionDeeplink != null) {
            href = dscribeSearchSuggestionDeeplink.href
            titleFromResponse = dscribeSearchSuggestionDeeplink.title
        }

        return SearchSuggestion(searchTermFromResponse,
                titleFromResponse,
                minAppVersion,
                href)
    }
}
