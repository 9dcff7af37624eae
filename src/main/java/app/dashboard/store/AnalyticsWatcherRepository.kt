/*
 * Reads one document from the sync database's default collection and returns its events property
 * as an AnalyticsPayload. The document is found by a fixed id scoped to the injected channel. The
 * lookup runs only when the manager does not report corruption and the database passes hasPath.
 * Otherwise, or if any exception is thrown, the caller gets null, and exceptions go to the crash
 * helper instead of propagating.
 */
package app.dashboard.store

import app.facility.data.ProviderSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.tracking.CrashHelper
import auth2.hasPath
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import facility.AnalyticsPayload
import app.sync.LiveQuery

internal class AnalyticsWatcherRepository(private val database: DatabaseSyncManager,
                                          private val channel: Channel,
                                          private val crashHelper: CrashHelper) : ProviderSource {
    override fun getProvider(): AnalyticsPayload? {
            // If either check fails, the method goes straight to returning null and nothing is
            // logged.
            if (!database.isDbCorrupted && database.database.hasPath) {
                try {
                    val defaultCollection = database.database.defaultCollection
                    // Only the events column is selected, so the payload is decoded from that
                    // single property.
                    val select = QueryBuilder.select(SelectResult.property("events"))
                            .from(DataSource.collection(defaultCollection))
                            .where(Meta.id.equalTo(Expression.string(database.scopeToChannel(ANALYTICS_WATCHER_DOC_ID, channel))))
                    val observableArrayList = LiveQuery(select, AnalyticsPayload::class.java)
                    // An empty result gives null here instead of throwing.
                    return observableArrayList.getOrNull(0)
                } catch (e: Exception) {
                    // The cause is wrapped with a fixed message and recorded as handled, then
                    // control falls through to return null.
                    crashHelper.recordHandledException(Exception("DASH - Error trying to getAnalyticsWatcherEvents, DB is corrupted or null", e))
                }
            }
            return null
        }

    companion object {
        private const val ANALYTICS_WATCHER_DOC_ID = "analytics-watcher-survey"
    }
}
