/*
 * Reads dashboard content published in the mobile network channel. Each getter first turns a fixed
 * document name into a document id through getDocumentMetaId, then loads that document. The video
 * and single-video modules go through database.getDocument and keep only the first result. The
 * double card modules come from a query on the document's "modules" property, read by an inline
 * deserializer.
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
import com.evtetec.wdpro.facility.model.DoubleCardModule
import com.evtetec.wdpro.facility.model.SingleVideoModule
import com.evtetec.wdpro.facility.model.VideoModule
import com.evtetec.wdpro.facility.repository.MobileNetworkRepository
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class CBMobileNetworkDAO(
        private val database: Database, private val mobileNetworkChannel: CouchBaseChannel
) : MobileNetworkRepository {

    override fun getVideoModule(): VideoModule? {
        val documentId = database.getDocumentMetaId("dashboard-cards-module", mobileNetworkChannel)
        // No custom deserializer is given here; firstOrNull yields null when nothing matches.
        return database.getDocument(documentId, VideoModule::class.java, null).firstOrNull()
    }

    override fun getSingleVideos(): SingleVideoModule? {
        val documentId = database.getDocumentMetaId("dashboard-media-content", mobileNetworkChannel)
        return database.getDocument(documentId, SingleVideoModule::class.java, SingleVideosDeserializer()).firstOrNull()
    }

    override fun getDoubleCardModules(): List<DoubleCardModule> {
        val documentId = database.getDocumentMetaId("dashboard-double-card-module", mobileNetworkChannel)
        // This query matches on document id alone; the channel only enters through
        // getDocumentMetaId.
        val query = QueryBuilder
                .select(SelectResult.property("modules"))
                .from(DataSource.database(database.database))
                .where(Meta.id.equalTo(Expression.string(documentId)))

        return CBResultList(query, deserializer = object : DocumentDeserializer<DoubleCardModule> {
            override fun deserialize(objectMapper: ObjectMapper, dictionary: Map<String, Any>): List<DoubleCardModule> {
                // An empty row gives an empty list instead of converting a missing "modules"
                // value.
                return if (dictionary.isEmpty()) {
                    emptyList()
                } else {
                    objectMapper.convertValue(dictionary["modules"], object : TypeReference<List<DoubleCardModule>>() {
                    })
                }
            }
        })
    }
}
