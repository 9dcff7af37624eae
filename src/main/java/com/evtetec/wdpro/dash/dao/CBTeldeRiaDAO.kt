/*
 * Queries the feature-menu configuration document for the channel and returns it as a Result of
 * TeldeRiaModule. A row must pass both the channel predicate and a meta id match on the id
 * resolved from "feature-menu".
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
import com.evtetec.wdpro.dash.util.getChannelPredicate
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository

class CBTeldeRiaDAO(
    private val database: Database,
    private val channel: CouchBaseChannel
) : TeldeRiaRepository {

  override fun getTeldeRiaModule(): Result<TeldeRiaModule> {
    // Only these four top-level properties are projected, so any other fields in the document
    // never reach the TeldeRiaModule decoding.
    val query = QueryBuilder.select(
        SelectResult.property("header"),
        SelectResult.property("rows"),
        SelectResult.property("tiles"),
        SelectResult.property("sign_out")
    )
        .from(DataSource.database(database.database))
        .where(getChannelPredicate(database, channel)
            .and(Meta.id.equalTo(Expression.string(database.getDocumentMetaId(FEATURE_MENU_CONFIG_ID, channel)
            ))))

    // No deserializer or ttl is passed, so decoding relies on CBResultList's handling of the class
    // alone.
    return CBResultList(query, TeldeRiaModule::class.java)
  }

  companion object {
    private const val FEATURE_MENU_CONFIG_ID = "feature-menu"
  }

}
