/*
 * Fetches the finder configuration document by meta id and wraps the query in a CBResultList. The
 * meta id is resolved from "finder-config" and the channel through getDocumentMetaId. No channel
 * predicate is added, so the meta id alone selects the document.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.util.SelectAllDeserializer
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository

class CBFinderConfigDAO(
    private val database: Database,
    private val channel: CouchBaseChannel
) : FinderConfigurationRepository {

  override fun getFinderConfiguration(): Result<FinderConfigurationModel> {
    // SelectResult.all() returns each row's properties nested under the data source name. For that
    // reason the result is decoded with SelectAllDeserializer rather than by the plain class
    // alone.
    val query = QueryBuilder.select(SelectResult.all())
        .from(DataSource.database(database.database))
        .where(Meta.id.equalTo(Expression.string(database.getDocumentMetaId(FINDER_CONFIG_ID, channel))))

    return CBResultList(
        query,
        FinderConfigurationModel::class.java,
        SelectAllDeserializer(FinderConfigurationModel::class.java)
    )
  }

  companion object {
    private const val FINDER_CONFIG_ID = "finder-config"
  }
}
