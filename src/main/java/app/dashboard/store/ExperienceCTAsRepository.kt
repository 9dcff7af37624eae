/*
 * Gives a live, observable view of the experience CTAs document for a channel. The query selects
 * all properties of the single document whose id is the channel-scoped ctas id, and LiveQuery maps
 * the results to ExperienceCTAsModel through PublisherDeserializer.
 */
package app.dashboard.store

import app.sync.DatabaseSyncManager
import app.sync.Channel
import app.sync.LiveQuery
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.ExperienceCTAsModel

class ExperienceCTAsRepository(
    private val database: DatabaseSyncManager,
    private val experienceChannel: Channel,
) {

    fun queryExperienceCTAs(): ObservableList<ExperienceCTAsModel> {
        // This queries the whole database rather than the default collection, and it makes no
        // corruption or path check before running.
        val query = QueryBuilder.select(SelectResult.all())
            .from(DataSource.database(database.database))
            .where(
                Meta.id.equalTo(Expression.string(database.scopeToChannel("ctas", experienceChannel))),
            )
        return LiveQuery(query, ExperienceCTAsModel::class.java, PublisherDeserializer(ExperienceCTAsModel::class.java))
    }
}
