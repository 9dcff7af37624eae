/*
 * Titled source that fetches documents of type T identified by metaId, which also serves as its
 * title. With a query factory it runs a LiveQuery built from that factory; otherwise it loads the
 * document by id.
 */
package app.dashboard.store

import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.ui.list2.ObservableList
import app.facility.data.TitledItem
import auth2.hasPath
import com.couchbase.lite.Query

open class QueryDocumentSource<T>(
    private val database: DatabaseSyncManager,
    private val metaId: String,
    private val clazz: Class<T>,
    private val query: ((DatabaseSyncManager, String) -> Query)?,
) : TitledItem<T> {

    override fun getTitle() = metaId

    open fun fetchDocument(): ObservableList<T>? {
        return try {
            // A corrupted or pathless database, or any exception, gives null rather than an empty
            // list.
            if (!database.isDbCorrupted && database.database.hasPath) {
                val observableList =
                    query?.let { LiveQuery(it(database, metaId), clazz) } ?: database.getDocument2(
                        metaId,
                        clazz,
                        null,
                    )
                database.fullDbName
                observableList
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
