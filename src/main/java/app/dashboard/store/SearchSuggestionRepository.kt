/*
 * Returns the channel-scoped search-suggestions document parsed with
 * SearchSuggestionJacksonModule. It returns null when the database is flagged corrupted, has no
 * path, or holds no such document.
 */
package app.dashboard.store

import app.facility.data.SearchSuggestionSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import auth2.hasPath
import com.evtetec.wdpro.facility.dto.SearchSuggestionData

class SearchSuggestionRepository(
    private val database: DatabaseSyncManager,
    private val channel: Channel
) : SearchSuggestionSource {
    override fun getSearchSuggestion(): SearchSuggestionData? {
        if (!database.isDbCorrupted && database.database.hasPath) {
            val documentId = database.scopeToChannel("search-suggestions", channel)
            val documents = database.getDocument2(documentId, SearchSuggestionData::class.java, SearchSuggestionJacksonModule())
            return documents.firstOrNull()
        }
        return null
    }
}
