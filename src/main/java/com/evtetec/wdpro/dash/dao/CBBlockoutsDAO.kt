/*
 * Reads the single blockout document from the local Couchbase Lite database and turns it into a
 * BlockoutInfo for one blockout type. The per-type selection is done by
 * BlockoutDateDocument.getBlockoutInfo using the injected Time.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dash.couchbase.CBList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.util.getChannelPredicate
import com.evtetec.wdpro.facility.dto.BlockoutDateDocument
import com.evtetec.wdpro.facility.model.BlockoutInfo
import com.evtetec.wdpro.facility.repository.BlockoutsRepository

class CBBlockoutsDAO(private val database: Database, private val channel: CouchBaseChannel, private val time: Time) : BlockoutsRepository {

    override fun getBlockoutByType(type: String): BlockoutInfo {
        // Selects only blockoutDates and disneyAnnualPasses, from documents that pass the channel
        // predicate and whose id property is "blockout".
        val query = QueryBuilder.select(
                SelectResult.property("blockoutDates"),
                SelectResult.property("disneyAnnualPasses"))
                .from(DataSource.database(database.database))
                .where(
                        getChannelPredicate(database, channel)
                                .and(Expression.property("id").equalTo(Expression.string("blockout")))
                )

        // Only the first matching document is used; any further matches are ignored.
        return CBList(
                query,
                BlockoutDateDocument::class.java)[0]
                .getBlockoutInfo(time, type)

    }

    companion object {
    }
}
