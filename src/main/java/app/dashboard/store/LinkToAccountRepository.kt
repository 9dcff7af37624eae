/*
 * Fetches the link-to-account feature document from the default collection through a LiveQuery,
 * identifying it by its channel-scoped id. It returns the first LinkToAccount found, or an empty
 * LinkToAccount when nothing is found.
 */
package app.dashboard.store

import app.facility.data.LinkToAccountSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.LinkToAccount

class LinkToAccountRepository(private val database: DatabaseSyncManager, private val channel: Channel) :
         LinkToAccountSource {

    override fun getLinkToAccount(): LinkToAccount {
        return database.database.safeDefaultCollection()?.let { collection ->
            QueryBuilder.select(
                SelectResult.property("rows"),
                SelectResult.property("name"),
                SelectResult.property("analytics"),
                SelectResult.property("header")
            ).from(DataSource.collection(collection))
                .where(
                    channelExpression(database, channel)
                    .and(Meta.id.equalTo(Expression.string(database.scopeToChannel("feature-link-account", channel))))
                )
                .let { LiveQuery(it, LinkToAccount::class.java) }
        }?.let {
            // Only the element present when this line runs is read. An empty list and a missing
            // default collection both fall back to a default-constructed LinkToAccount, so the
            // result is never null.
            if (it.lastIndex >= 0) it.get(0) else LinkToAccount()
        } ?: LinkToAccount()
    }

    companion object
}
