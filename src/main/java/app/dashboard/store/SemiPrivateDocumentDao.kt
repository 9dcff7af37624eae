/*
 * Passes a document to QueryDocumentSource keyed by the app instance id, the document id and the
 * channel, rather than by a user id.
 */
package app.dashboard.store

import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.couchbase.lite.Query

class SemiPrivateDocumentDao<T> internal constructor(
        appInstanceId: String,
        private val database: DatabaseSyncManager,
        docId: String,
        channel: Channel,
        clazz: Class<T>,
        query: ((DatabaseSyncManager, String) -> Query)?
) : QueryDocumentSource<T>(database,
        database.composeChannelKey(appInstanceId, docId, channel),
        clazz,
        query)
