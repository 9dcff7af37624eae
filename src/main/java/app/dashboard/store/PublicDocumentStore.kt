/*
 * Reads documents from the database injected under the finderDB name and returns them as
 * observable lists of string-keyed maps. The channel is resolved from the manager's destination
 * joined to the requested channel name with a dot. With a caller-supplied query, rows come from
 * that query. Otherwise the document id is scoped to the channel and fetched with getDocument2.
 */
package app.dashboard.store

import app.sync.DatabaseSyncManager
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import app.sync.LiveQuery
import com.couchbase.lite.Query
import javax.inject.Inject
import javax.inject.Named

class PublicDocumentStore @Inject constructor(
        @Named("finderDB") private val publicDatabase: DatabaseSyncManager) {

    fun queryChannelDocuments(channelName: String, documentID: String,
                              query: Query? = null): ObservableList<MutableMap<String, Any?>?> {
        val destination = publicDatabase.destination
        // A blank destination, a blank channel name, or a channel that findChannel cannot resolve
        // falls through to an empty list. For example, destination "park" with channel name "menu"
        // looks up "park.menu".
        if (destination.isNotBlank() && channelName.isNotBlank()) {
            publicDatabase.findChannel("$destination.$channelName")?.also {
                return query?.run {
                    // Each row map is reduced to its first value, cast to a map and wrapped as a
                    // one-element list. A supplied query is used as given, without adding the
                    // channel.
                    LiveQuery<MutableMap<String, Any?>?>(this, null, { _, map -> listOf(map.values.firstOrNull() as MutableMap<String, Any?>?) }, null)
                } ?: run {
                    val docId = publicDatabase.scopeToChannel(documentID, it)
                    publicDatabase.getDocument2<MutableMap<String, Any?>?>(docId, MutableMap::class.java as Class<MutableMap<String, Any?>?>,
                            { _, map -> listOf(map.values.firstOrNull() as MutableMap<String, Any?>?) })
                }
            }
        }
        return ObservableArrayList()
    }
}
