/*
 * Builds a query that selects every property of the document whose id is the glue-text id scoped
 * to the channel. It returns the query wrapped in a LiveQuery that decodes rows as GlueText
 * through a PublisherDeserializer. If safeDefaultCollection yields null, the let is skipped and
 * getConfig returns null.
 */
package app.dashboard.store

import app.facility.data.ConfigSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.text.GlueText
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult

class ExpGlueTextRepository(
        private val database: DatabaseSyncManager,
        private val channel: Channel
) : ConfigSource {

    override fun getConfig(): ObservableList<GlueText>? {
            return database.database.safeDefaultCollection()?.let {
                val select = QueryBuilder.select(SelectResult.all()).from(
                    DataSource.collection(it)).where(Meta.id.equalTo(
                    Expression.string(database.scopeToChannel(DOC_ID, channel))))
                // This return exits getConfig directly with the LiveQuery.
                return LiveQuery(select, GlueText::class.java, PublisherDeserializer(GlueText::class.java))
            }
        }

    companion object {
        private const val DOC_ID = "exp-glue-text"
    }
}
