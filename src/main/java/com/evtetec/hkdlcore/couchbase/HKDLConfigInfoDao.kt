/*
 * Builds a live Couchbase Lite query for the single config document whose id is DOC_ID scoped to
 * the given channel. Each result row becomes a HKDLConfigInfo through the nested deserializer. The
 * query selects all columns, so the deserializer unwraps the first value of each row map to reach
 * the document body.
 */
package com.evtetec.hkdlcore.couchbase

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.JsonDeserializer2
import app.sync.LiveQuery
import app.ui.list2.ObservableList

class HKDLConfigInfoDao(private val database: DatabaseSyncManager, private val channel: Channel) :
        HKDLConfigInfoRepository {

    override fun getHkdlConfig(): ObservableList<HKDLConfigInfo> {
        val q = QueryBuilder
                .select(SelectResult.all())
                .from(DataSource.database(database.database))
                .where(Meta.id.equalTo(
                        Expression.string(database.scopeToChannel(DOC_ID, channel))))
        return LiveQuery(q, HKDLConfigInfo::class.java, HKDLConfigDeserializer())
    }

    //Helper to read data from couchbase lite
    open class HKDLConfigDeserializer : JsonDeserializer2<HKDLConfigInfo> {

        override fun deserialize(objectMapper: ObjectMapper?,
                                 value: Map<String, Any>?): List<HKDLConfigInfo> {
            // A null row or a non-map first value yields an empty list.
            val data = value?.values?.firstOrNull()
            val dataMap = if (data is Map<*, *>)  data as Map<String, Any> else null
            return dataMap?.let {
                objectMapper?.let { mapper ->
                    val hkdlConfigInfo: List<HKDLConfigInfo>?
                    mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
                    // The body map is stored as it is, so the result holds at most one item; a
                    // null mapper also gives an empty list.
                    hkdlConfigInfo = listOf(HKDLConfigInfo().also {
                        it.data = dataMap
                    })
                    hkdlConfigInfo ?: emptyList()
                } ?: emptyList()
            } ?: emptyList<HKDLConfigInfo>()
        }
    }

    companion object {
        const val DOC_ID = "hkdl-config"
    }
}
