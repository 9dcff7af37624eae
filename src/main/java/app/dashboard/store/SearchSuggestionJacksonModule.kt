/*
 * Plugs a custom deserializer into the Jackson setup for SearchSuggestionData, so SearchSuggestion
 * values there are decoded by SearchSuggestionDeserializer.
 */
package app.dashboard.store

import auth2.GenericPublisherDeserializer
import com.evtetec.wdpro.facility.dto.SearchSuggestionData
import com.evtetec.wdpro.facility.model.SearchSuggestion
import com.fasterxml.jackson.databind.module.SimpleModule

open class SearchSuggestionJacksonModule :GenericPublisherDeserializer<SearchSuggestionData>(SearchSuggestionData::class.java) {
    override fun configureModule(module: SimpleModule) {
        module.addDeserializer(SearchSuggestion::class.java, SearchSuggestionDeserializer())
    }
}
