/*
 * Reads the search-suggestions document for one channel: it resolves the document's meta id for
 * that channel, loads it through SearchSuggestionsDeserializer and returns the first result, or
 * null when nothing is found.
 */
package com.evtetec.wdpro.dash.dao

import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.facility.dto.SearchSuggestionData
import com.evtetec.wdpro.facility.repository.SearchSuggestionsRepository

class CBSearchSuggestionsDAO(private val database: Database,
                             private val channel: CouchBaseChannel) : SearchSuggestionsRepository {

    override fun getSuggestionsData(): SearchSuggestionData? {
            val dataId = database.getDocumentMetaId(SEARCH_SUGGESTIONS_DOC_ID, channel)
            val result = database.getDocument(dataId, SearchSuggestionData::class.java, SearchSuggestionsDeserializer())
            return result.firstOrNull()
        }

    companion object {
        private const val SEARCH_SUGGESTIONS_DOC_ID = "search-suggestions"
    }
}
