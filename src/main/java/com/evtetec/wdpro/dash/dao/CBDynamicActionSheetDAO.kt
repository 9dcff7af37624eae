/*
 * Reads the action sheet items from one Couchbase Lite document: it selects the document's items
 * property by document id and converts it into DynamicActionSheetItem objects with a Jackson
 * mapper. A missing or empty items value gives an empty list.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.evtetec.wdpro.facility.model.DynamicActionSheetItem
import com.evtetec.wdpro.facility.repository.DynamicActionSheetRepository
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Get the Dynamic Action Sheet Items from CouchBase Lite.
 *
 * @property database CouchBase Lite Injected Database
 * @property dynamicActionSheetChannel Couchbase channel for which to query
 */
class CBDynamicActionSheetDAO(
    private val database: Database,
    private val dynamicActionSheetChannel: CouchBaseChannel
) : DynamicActionSheetRepository {

    companion object {}

    override fun getItems(): List<DynamicActionSheetItem> {

        // The id is built from the fixed name action-sheet-items plus the injected channel, so
        // changing the channel changes which document is read.
        val docId = database.getDocumentMetaId("action-sheet-items", dynamicActionSheetChannel)

        val query = QueryBuilder
            .select(SelectResult.property("items"))
            .from(DataSource.database(database.database))
            .where(Meta.id.equalTo(Expression.string(docId)))

        return CBResultList(query, deserializer = DocumentDeserializer { mapper, entry ->
            if (entry.isNotEmpty() && entry["items"] != null) {
                // The anonymous TypeReference keeps the List element type at runtime, which a
                // plain class literal would lose to erasure.
                mapper.convertValue(entry["items"], object : TypeReference<List<DynamicActionSheetItem>>() {})
            } else {
                listOf()
            }
        })
    }
}
