/*
 * Builds Couchbase Lite queries for facility wait-time documents and returns them as CBResultList
 * results of WaitTimeInfo. Both public lookups go through executeFacilityStatusQuery. That query
 * selects a fixed set of fields and ORs the expiration document with a filter that combines the
 * channel, the presence of an "id" property and the caller's condition. A facility lookup narrows
 * that condition with an IN over "id", while an empty id list returns a query that can never
 * match.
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
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository

class CBFacilityStatusDAO(
    private val database: Database,
    private val channel: CouchBaseChannel
) : FacilityStatusRepository {

  /**
   * The destination argument is not used, so the default always-true condition returns every
   * status document in the channel, plus the expiration document.
   */
  override fun retrieveWaitTimesForDestination(destination: String?): Result<WaitTimeInfo> {
    return executeFacilityStatusQuery()
  }

  override fun retrieveWaitTimesForFacilities(vararg facilityIds: String): Result<WaitTimeInfo> {
    if (facilityIds.isEmpty()) {
      // No ids requested: a query that never matches yields an empty result
      return CBResultList<WaitTimeInfo>(
          QueryBuilder.select(SelectResult.all())
              .from(DataSource.database(database.database))
              .where(Expression.booleanValue(false))
      )
    } else {
      // Each id becomes a string literal, so the ids "a" and "b" produce the condition id IN ("a",
      // "b").
      val ids = facilityIds
          .map { facilityId: String -> Expression.string(facilityId) as Expression }
          .toList()
      return executeFacilityStatusQuery(DOC_FACILITY_STATUS_ID.`in`(*ids.toTypedArray()))
    }
  }

  private fun executeFacilityStatusQuery(
      condition: Expression = Expression.booleanValue(true)
  ): Result<WaitTimeInfo> {
    // The document's meta id is projected under the alias "_id" alongside the status fields listed
    // in the companion.
    val query = QueryBuilder.select(
        META_ID_PROPERTY, LAST_OFFLINE_PROPERTY, LAST_UPDATE_PROPERTY, SELECT_ID_PROPERTY,
        STATUS_PROPERTY, SINGLE_RIDER_PROPERTY, WAIT_MINUTES_PROPERTY, RENLATIX_START_PROPERTY,
        RENLATIX_END_PROPERTY, RENLATIX_AVAILABLE_PROPERTY
    )
        .from(DataSource.database(database.database))
        .where(
            // The expiration document is always included alongside the matching status documents
            META_ID_PROPERTY_EXP.equalTo(Expression.string(DOC_EXPIRATION_META_ID))
                .or(getChannelPredicate(database, channel)
                    .and(DOC_FACILITY_STATUS_ID.notNullOrMissing())
                    .and(condition)
                )
        )

    // The database ttl is passed on as a Long; the result list also keeps the WaitTimeInfo type
    // used for decoding rows.
    return CBResultList(query, WaitTimeInfo::class.java, ttl = database.ttl.toLong())
  }

  /**
   * The SelectResult constants define the projected columns, and the last two are filter
   * expressions on the "_id" and "id" document properties.
   */
  companion object {
    private const val DOC_EXPIRATION_META_ID = "doc_expiration"
    private val SELECT_ID_PROPERTY = SelectResult.property("id")
    private val META_ID_PROPERTY = SelectResult.expression(Meta.id).`as`("_id")
    private val LAST_OFFLINE_PROPERTY = SelectResult.property("lastOfflineTransition")
    private val LAST_UPDATE_PROPERTY = SelectResult.property("lastUpdate")
    private val STATUS_PROPERTY = SelectResult.property("status")
    private val SINGLE_RIDER_PROPERTY = SelectResult.property("singleRider")
    private val WAIT_MINUTES_PROPERTY = SelectResult.property("waitMinutes")
    private val RENLATIX_START_PROPERTY = SelectResult.property("renlaTixStartTime")
    private val RENLATIX_END_PROPERTY = SelectResult.property("renlaTixEndTime")
    private val RENLATIX_AVAILABLE_PROPERTY = SelectResult.property("renlaTixAvailable")
    private val META_ID_PROPERTY_EXP = Expression.property("_id")
    private val DOC_FACILITY_STATUS_ID = Expression.property("id")
  }
}
