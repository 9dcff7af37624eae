/*
 * Passes a document to QueryDocumentSource after scoping its id to the channel; no custom query is
 * used unless one is given.
 */
package app.dashboard.store

import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.couchbase.lite.Query

class PublicDocumentDao<T>(
        database: DatabaseSyncManager,
        docId: String,
        channel: Channel,
        clazz: Class<T>,
        query: ((DatabaseSyncManager, String) -> Query)? = null
) : QueryDocumentSource<T>(database,
        database.scopeToChannel(docId, channel),
        clazz,
        query)
