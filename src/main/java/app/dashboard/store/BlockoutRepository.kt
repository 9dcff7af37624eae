/*
 * Reads the single blockout document from the synced database's default collection, limited to
 * this repository's channel, and turns it into a BlockoutInfo for the requested type through the
 * document's own getBlockoutInfo, using the injected DateUtils.
 */
package app.dashboard.store

import app.facility.data.BlockoutLookup
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.DocumentQuery
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.dto.BlockoutDateDocument
import com.evtetec.wdpro.facility.model.BlockoutInfo

class BlockoutRepository(private val database: DatabaseSyncManager, private val channel: Channel, private val time: DateUtils) :
     BlockoutLookup {
    override fun getBlockoutInfo(type: String?): BlockoutInfo {
        // The fallback covers both a missing default collection and a query with no matching
        // document; it returns empty lists but keeps the requested type.
        return database.database.safeDefaultCollection()?.let { collection ->
            QueryBuilder.select(SelectResult.property("blockoutDates"),
            SelectResult.property("disneyAnnualPasses"))
                .from(DataSource.collection(collection))
                .where((channelExpression(database, channel))
                    .and(Expression.property("id").equalTo(Expression.string("blockout"))))
                .let { DocumentQuery(it, BlockoutDateDocument::class.java).firstOrNull()?.getBlockoutInfo(this.time, type) }

        } ?: BlockoutInfo(emptyList(), emptyList(), type)
    }

    companion object
}
