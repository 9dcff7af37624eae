/*
 * Serves a document from the database named in WeldeRelConfig, keyed by the session's user swid,
 * the document id and the channel. Reads return null unless the session cache reports an
 * authenticated user with a swid and the database exists. In that case a caller-supplied query, if
 * any, is wrapped in a LiveQuery; otherwise the document is fetched directly by its composed id.
 */
package app.dashboard.store

import app.welderel.WeldeRelConfig
import app.facility.data.TitledItem
import app.sync.Channel
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.ui.list2.ObservableList
import auth2.UserSessionCache
import com.couchbase.lite.Query
import java.util.Objects

open class PrivateDocumentDao<T> internal constructor(private val docId: String,
                                                      private val channel: Channel,
                                                      private val clazz: Class<T>,
                                                      private val dbManager: DatabaseManager,
                                                      private val weldeRelConfig: WeldeRelConfig,
                                                      private val query: ((DatabaseSyncManager, String) -> Query)?,
                                                      private val cbAuthStorage: UserSessionCache)
    : TitledItem<T> {

    /**
     * The title is the composed meta id, so this throws under the same conditions as
     * getDocumentMetaId.
     */
    override fun getTitle(): String {
        return getDocumentMetaId(docId)
    }

    fun getDatabase(): DatabaseSyncManager? {
        val dbName = weldeRelConfig.databaseName
        return dbManager.getDatabase(dbName)
    }

    open fun getDocument(): ObservableList<T>? {
        return getDocumentById(docId)
    }

    open fun getDocumentById(docId: String): ObservableList<T>? {
        val database = getDatabase()
        // Authentication is checked first, so an unauthenticated user gets null even when the
        // database is available.
        val isUserAuthenticated = cbAuthStorage.isUserAuthenticated.get()
        if (!isUserAuthenticated) return null

        if (database != null && cbAuthStorage.userSwid != null) {
            val metaId = getDocumentMetaId(docId)
            val list = query?.invoke(database, metaId)
                    ?.let { query -> LiveQuery(query, clazz) }
                    ?: database.getDocument2(metaId, clazz, null)
            return list
        } else {
            Objects.toString(database)
            return null
        }
    }

    open fun getDocumentMetaId(docId: String): String {

        val database = getDatabase()
        val swId = cbAuthStorage.userSwid

        if (database != null && swId != null) {
            return database.composeChannelKey(swId, docId, channel)
        }
        // Reached only when the database or the swid is missing. getDocumentById checks both
        // beforehand, but getTitle does not.
        throw IllegalStateException(
                "DASH-SECURE: CBWeldeRelPrivateDao: DocumentMetaId error: database: $database, swId: $swId")
    }
}
