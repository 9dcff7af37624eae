/*
 * Serves live lists of WaitTimeInfo rows from the synced Couchbase Lite default collection.
 * getWaitTimes with ids and getCachedWaitTimes both go through queryWaitTimes, which selects a
 * fixed set of columns. It keeps rows that belong to the configured channel, have an id property
 * and meet the caller's condition. The query also admits any row whose _id property is
 * doc_expiration, outside that channel filter. When the default collection is unavailable, an
 * empty ObservableArrayList is returned instead of a LiveQuery.
 */
package app.dashboard.store

import app.facility.data.WaitTimeSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.WaitTimeInfo

class CouchbaseWaitTimeRepository(
    private val database: DatabaseSyncManager,
    private val channel: Channel,
) : WaitTimeSource {

    private fun queryWaitTimes(condition: Expression): ObservableList<WaitTimeInfo> {
        val db = database.getDatabase()

        // When safeDefaultCollection gives null, the call ends with a plain empty list that is
        // never backed by a query.
        val collection = db.safeDefaultCollection() ?: return ObservableArrayList()

        // Only these columns are selected, so a field added to WaitTimeInfo also needs a
        // SelectResult here to be read from the query. The doc_expiration match is OR-ed outside
        // the channel, id and condition checks, so it ignores all three.
        val where = QueryBuilder
            .select(
                META_ID_PROPERTY,
                LAST_OFFLINE_PROPERTY,
                LAST_UPDATE_PROPERTY,

                SELECT_ID_PROPERTY,
                STATUS_PROPERTY,
                SINGLE_RIDER_PROPERTY,
                WAIT_MINUTES_PROPERTY,
                RENLATIX_START_PROPERTY,
                RENLATIX_END_PROPERTY,
                RENLATIX_AVAILABLE_PROPERTY,
                STATUSES_PROPERTY,
                ALTERNATE_ID_PROPERTY
            )
            .from(DataSource.collection(collection))
            .where(
                META_ID_PROPERTY_EXP.equalTo(Expression.string("doc_expiration"))
                    .or(channelExpression(database, channel).and(Expression.property("id").isValued()).and(condition))
            )

        // The refresh value comes from the sync manager's offline query update interval, as in the
        // facility queries.
        return LiveQuery(
            where,
            WaitTimeInfo::class.java,
            ttl = database.getOfflineQueryUpdateInterval().toLong(),
        )
    }

    override fun getWaitTimes(vararg facilityIds: String): ObservableList<WaitTimeInfo> = when (facilityIds.size) {
        // With no ids, the result is a LiveQuery whose WHERE is constant false. It matches no
        // documents but is still a live list, rather than a query over the whole channel.
        0 -> {
            val db = database.getDatabase()

            val collection = db.safeDefaultCollection() ?: return ObservableArrayList()

            val where = QueryBuilder
                .select(
                    `SelectResult`.all(),
                )
                .from(DataSource.collection(collection))
                .where(Expression.booleanValue(false))

            LiveQuery(where)
        }

        else -> {
            val idExpressions = facilityIds.map(Expression::string)
            // Matches on the id property only, not alternateId. Example: getWaitTimes("a", "b")
            // keeps rows whose id is a or b.
            val condition = DOC_FACILITY_STATUS_ID.`in`(*idExpressions.toTypedArray())

            queryWaitTimes(condition)
        }
    }

    /**
     * A true condition keeps every channel document that has an id property, plus the
     * doc_expiration row.
     */
    override fun getCachedWaitTimes() = queryWaitTimes(Expression.booleanValue(true))

    companion object {
        private val SELECT_ID_PROPERTY = `SelectResult`.property("id")
        // Puts the document's meta id into each result row under the alias _id.
        private val META_ID_PROPERTY = `SelectResult`.expression(Meta.id).`as`("_id")

        private val LAST_OFFLINE_PROPERTY = `SelectResult`.property("lastOfflineTransition")
        private val LAST_UPDATE_PROPERTY = `SelectResult`.property("lastUpdate")

        private val STATUS_PROPERTY = `SelectResult`.property("status")
        private val STATUSES_PROPERTY = `SelectResult`.property("statuses")
        private val SINGLE_RIDER_PROPERTY = `SelectResult`.property("singleRider")
        private val WAIT_MINUTES_PROPERTY = `SelectResult`.property("waitMinutes")
        private val RENLATIX_START_PROPERTY = `SelectResult`.property("renlaTixStartTime")
        private val RENLATIX_END_PROPERTY = `SelectResult`.property("renlaTixEndTime")
        private val RENLATIX_AVAILABLE_PROPERTY = `SelectResult`.property("renlaTixAvailable")
        private val ALTERNATE_ID_PROPERTY = `SelectResult`.property("alternateId")

        private val META_ID_PROPERTY_EXP = Expression.property("_id")

        private val DOC_FACILITY_STATUS_ID = Expression.property("id")
        private val DOC_FACILITY_STATUS_ALTERNATE_ID = Expression.property("alternateId")
    }
}
