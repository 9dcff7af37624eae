/*
 * Contract for a cache of guest GPS points: create, update, read all or a limited set, check
 * expiry, and delete by date, by ids, by row limit or entirely.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import java.util.Date

interface GPSPointsCacheManager {
    fun deleteAllLocationsOlderThanDate(date: Date)
    fun deleteLocationsByIds(ids: Set<String>)
    fun createGPSPointsForGuest(guestLocationsDTO: GuestLocationsDTO)
    suspend fun isCacheExpiredForGuest(guestId: String): Boolean
    fun deleteOldestItemsThatExceedRowLimit(rowLimit: Int)
    /**
     * Defaults to null, which the shown implementation answers with a read that takes no query.
     */
    suspend fun getGuestLocation(limit: Int? = null): GuestLocationsDTO?
    fun removeAllGPSPoints()
    fun updateGPSPointsForGuest(guestLocationsDTO: GuestLocationsDTO)
}
