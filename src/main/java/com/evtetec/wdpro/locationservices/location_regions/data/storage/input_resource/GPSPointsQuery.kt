/*
 * Picks the GPS point query to run: a row limit, a cutoff date, given ids, or deleting the oldest
 * rows beyond a limit.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource

import java.util.Date

sealed class GPSPointsQuery {
    data class LimitBy(val limit: Int) : GPSPointsQuery()
    data class DeleteOlderThanDate(val date: Date) : GPSPointsQuery()
    data class DeleteIds(val ids: Set<String>) : GPSPointsQuery()
    data class DeleteOldestItemsThatExceedLimit(val limit: Int) : GPSPointsQuery()
}
