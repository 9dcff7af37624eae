/*
 * Holds small Couchbase Lite helpers: a query expression that matches a channel's database name,
 * and a check for whether a database has a path.
 */
package auth2

import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.couchbase.lite.Database
import com.couchbase.lite.Expression

/**
 * Compares only the first element of the document's channels array, so a document whose matching
 * channel sits at a later index does not match.
 */
fun channelExpression(database: DatabaseSyncManager, channel: Channel): Expression =
  Expression
    .property("channels[0]")
    .equalTo(Expression.string(database.getChannelDbName(channel)))

/**
 * JvmName exposes the getter to Java as hasPath(); it is true only for a path that is non-null and
 * non-empty.
 */
@get:JvmName("hasPath")
public val Database.hasPath: Boolean get() = !path.isNullOrEmpty()
