/*
 * Looks up the forecasted wait time for one facility. It queries the default collection for
 * documents that match channelExpression and whose id property equals the facility id, then
 * returns the first decoded match. A null facility id, a missing default collection or an empty
 * result each yield null.
 */
package app.dashboard.store

import app.facility.data.ForecastedWaitTimeSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import auth2.PublisherDeserializer
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.ForecastedWaitTime

class ForecastedWaitTimeRepository(
        private val database: DatabaseSyncManager,
        private val channel: Channel) : ForecastedWaitTimeSource {

    override fun getForecastedWaitTime(facilityId: String?): ForecastedWaitTime? {
        if (facilityId == null) {
            return null
        }
        // This matches the document's own id property instead of Meta.id, so several documents
        // could match and only the first one is kept.
        return database.database.safeDefaultCollection()?.let {
            val select = QueryBuilder.select(SelectResult.all()).from(
                    DataSource.collection(it))
                    .where(channelExpression(database, channel)
                            .and(Expression.property("id").equalTo(Expression.string(facilityId))))
            // No target class is passed, so decoding rests on the PublisherDeserializer for
            // ForecastedWaitTime.
            LiveQuery(select, deserializer = PublisherDeserializer(ForecastedWaitTime::class.java)).firstOrNull()
        }
    }
}
