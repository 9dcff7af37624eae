/*
 * Jackson deserializer that reads a SearchSuggestionDTO and maps it to a SearchSuggestion made of
 * the search term, title, minimum app version and link.
 */
package app.dashboard.store

import com.evtetec.wdpro.facility.dto.SearchSuggestionDTO
import com.evtetec.wdpro.facility.model.SearchSuggestion
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class SearchSuggestionDeserializer : JsonDeserializer<SearchSuggestion>() {

    private fun convertSuggestion(input: SearchSuggestionDTO): SearchSuggestion {
        val searchTerm = input.sections?.searchterm
        var title = input.sections?.title
        val minappVersion = input.configurations?.minappversion
        var link: String? = null
        // Only the first deep link is used. When it is present, its href becomes the link and its
        // title replaces the section title, even when the link's title is null.
        input.deepLinks?.getOrNull(0)?.also {
            link = it.href
            title = it.title
        }
        return SearchSuggestion(searchTerm, title, minappVersion, link)
    }

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): SearchSuggestion {
        return p.readValueAs(SearchSuggestionDTO::class.java).run {
            convertSuggestion(this)
        }
    }
}
