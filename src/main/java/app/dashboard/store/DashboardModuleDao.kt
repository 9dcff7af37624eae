/*
 * Serves dashboard media and card modules, each stored under a fixed module name scoped to the
 * mobile network channel. The single video and card video are fetched once and reduced to their
 * first result. Double card modules come back as a LiveQuery that selects the document's modules
 * property and converts each row through extractModules. Before building that query, the method
 * returns an empty list when the database reports corruption, has no path or has no default
 * collection.
 */
package app.dashboard.store

import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import auth2.hasPath
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.DoubleCardModule
import com.evtetec.wdpro.facility.model.SingleVideoModule
import com.evtetec.wdpro.facility.model.VideoModule
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import app.facility.data.VideoSource

class DashboardModuleDao(
        private val database: DatabaseSyncManager,
        private val mobileNetworkChannel: Channel
) : VideoSource {
    companion object {
        /**
         * Converts a row's raw modules value into typed modules. An empty row yields an empty list
         * rather than converting a missing key.
         */
        private fun extractModules(mapper: ObjectMapper, map: Map<String, Any>): List<DoubleCardModule> {
            if (map.isEmpty()) return emptyList()
            return mapper.convertValue(map["modules"], DoubleCardModuleListTypeReference())
        }
    }

    /**
     * The named subclass keeps the full generic list type, so Jackson converts into
     * DoubleCardModule elements.
     */
    class DoubleCardModuleListTypeReference : TypeReference<List<DoubleCardModule>>()

    override fun getSingleVideo(): SingleVideoModule? {
        val dbSingleVideo = "dashboard-media-content"
        val video = database.scopeToChannel(dbSingleVideo, this.mobileNetworkChannel)
        val singleVideo = database.getDocument2(video, SingleVideoModule::class.java, SingleVideoModuleJacksonModule())
        return singleVideo.firstOrNull()
    }

    override fun getDoubleCardModules(): MutableList<DoubleCardModule> {
        if (database.isDbCorrupted()) return ArrayList()
        val db = database.getDatabase()
        if (!db.hasPath) return ArrayList()

        // This local shadows the database field, so the meta id below has to use this.database to
        // reach the sync manager.
        val database = database.getDatabase()
        val defaultCollection = database.safeDefaultCollection()
        defaultCollection ?: return ArrayList()

        val documentId = "dashboard-double-card-module"
        val meta = this.database.scopeToChannel(documentId, this.mobileNetworkChannel)
        val modules = QueryBuilder
                .select(SelectResult.property("modules"))
                .from(DataSource.collection(defaultCollection))
                .where(Meta.id.equalTo(Expression.string(meta)))

        return LiveQuery(modules, deserializer = { mapper: ObjectMapper, map: Map<String, Any> ->
            extractModules(mapper, map)
        })
    }

    override fun getVideo(): VideoModule? {
        val video = database.getDocument2(
            database.scopeToChannel("dashboard-cards-module", mobileNetworkChannel),
            VideoModule::class.java, null
        )
        return video.firstOrNull()
    }
}
