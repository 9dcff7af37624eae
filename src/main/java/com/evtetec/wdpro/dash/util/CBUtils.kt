/*
 * Builds Couchbase Lite query expressions that match documents whose first "channels" entry equals
 * the database's name for the given channel.
 */
package com.evtetec.wdpro.dash.util

import com.couchbase.lite.Expression
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database

fun getChannelPredicate(database: Database, channel: CouchBaseChannel): Expression = Expression.property("channels[0]").equalTo(
        Expression.string(database.getNameForChannel(channel))
)

/**
 * Both functions would compile to the same static getChannelPredicate(Database, CouchBaseChannel),
 * so the extension needs a different JVM name.
 */
@JvmName("channelPredicate")
fun Database.getChannelPredicate(channel: CouchBaseChannel): Expression = getChannelPredicate(this, channel)
