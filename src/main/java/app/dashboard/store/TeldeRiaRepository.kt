/*
 * Queries the channel's feature menu document, selecting only its header, sections and sign_out
 * properties, and decodes the rows as TeldeRiaModule. The filter requires both channelExpression
 * for this channel and a Meta.id equal to the scoped document id. With no default collection, an
 * empty list is returned with setSuccess(false) applied, so callers still get a non-null list.
 */
package app.dashboard.store

import app.facility.data.TeldeRiaSource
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
import com.evtetec.wdpro.facility.model.TeldeRiaModule

internal class TeldeRiaRepository(
        private val database: DatabaseSyncManager,
        private val channel: Channel) : TeldeRiaSource {

    override fun getTeldeRia(): ObservableList<TeldeRiaModule> =
            database.database.safeDefaultCollection()?.let {
                // Properties other than these three are not fetched, so any TeldeRiaModule fields
                // outside them stay unset after decoding.
                val select = QueryBuilder.select(SelectResult.property("header"),
                        SelectResult.property("sections"), SelectResult.property("sign_out"))
                        .from(DataSource.collection(it))
                        .where(channelExpression(database, channel)
                                .and(Meta.id.equalTo(Expression.string(database.scopeToChannel(DOC_ID, channel)))))


                LiveQuery(select, TeldeRiaModule::class.java)
            } ?: ObservableArrayList<TeldeRiaModule>().apply { setSuccess(false) }

    companion object {
        private const val DOC_ID = "feature-menu"
    }
}
