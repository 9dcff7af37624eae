/*
 * Exposes the channel's finder configuration document as an observable list of
 * FinderConfigurationModel. The query selects every property of the document whose id is the
 * finder-config id scoped to the channel. Each row is decoded by the nested deserializer, which
 * runs the publisher decoding and then fills availabilityTypesMap from availabilityMapper. With no
 * default collection an empty ObservableArrayList is returned, so callers never receive null.
 */
package app.dashboard.store

import app.facility.data.FinderConfigSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import auth2.PublisherDeserializer
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import com.fasterxml.jackson.databind.ObjectMapper

internal class FinderConfigRepository(
        private val database: DatabaseSyncManager,
        private val channel: Channel) : FinderConfigSource {

    override fun getFinderConfiguration(): ObservableList<FinderConfigurationModel> {
            // A non-null collection leaves the method through the return inside this block. A null
            // collection skips the block and reaches the empty-list fallback.
            database.database.safeDefaultCollection()?.also {
                val select = QueryBuilder.select(SelectResult.all()).from(
                        DataSource.collection(it)).where(Meta.id.equalTo(
                        Expression.string(database.scopeToChannel(DOC_ID, channel))))
                return LiveQuery(select, FinderConfigurationModel::class.java, FinderConfigDeserializer())
            }
            return ObservableArrayList()
        }

    companion object {
        private const val DOC_ID = "finder-config"
    }

    /**
     * Turns each comma separated availability mapping into a list of facility data types.
     */
    open class FinderConfigDeserializer : PublisherDeserializer<FinderConfigurationModel>(
            FinderConfigurationModel::class.java) {

        /**
         * The base class decodes first, and each resulting model's config is then changed in place
         * and the same model returned.
         */
        override fun deserialize(objectMapper: ObjectMapper?, value: Map<String, Any>?): List<FinderConfigurationModel> {
            return super.deserialize(objectMapper, value).map { finderConfigurationModel ->
                finderConfigurationModel.config.availabilityMapper?.let {
                    finderConfigurationModel.config.availabilityTypesMap = finderConfigurationModel.config.availabilityMapper.mapValues { availabilityType ->
                        availabilityType.value.split(",").map {
                            Facility.FacilityDataType.findByType(it)
                        }
                    }
                }

                finderConfigurationModel
            }
        }

    }
}
