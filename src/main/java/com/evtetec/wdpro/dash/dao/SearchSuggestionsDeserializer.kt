/*
 * Publisher deserializer for SearchSuggestionData that registers SearchSuggestionDeserializer, so
 * every SearchSuggestion inside it is built from its DTO.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.dash.util.GenericPublisherDeserializer
import com.evtetec.wdpro.facility.dto.SearchSuggestionData
import com.evtetec.wdpro.facility.model.SearchSuggestion
import com.fasterxml.jackson.databind.module.SimpleModule

open class SearchSuggestionsDeserializer : GenericPublisherDeserializer<SearchSuggestionData>(SearchSuggestionData::class.java) {

    override fun configureModule(module: SimpleModule) {
        module.addDeserializer(SearchSuggestion::class.java, SearchSuggestionDeserializer())
    }
}
