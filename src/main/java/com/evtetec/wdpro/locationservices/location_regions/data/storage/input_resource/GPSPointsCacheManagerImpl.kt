/*
 * Implements the GPS point cache by turning each call into one DataAccess operation, picking a
 * GPSPointsQuery variant for filtered reads and deletes. Writes first convert the DTO into storage
 * models through the mapper. Reads convert the stored data back into a DTO. The expiry check is
 * built on a no-limit read plus the date helper.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestLocationsData
import java.util.Date
import javax.inject.Inject

class GPSPointsCacheManagerImpl @Inject constructor(
    private val dateTimeHelper: DateTimeHelper,
    private val dataAccess: DataAccess<GuestLocationsData, GPSPointsQuery>,
    private val mapper: GPSPointsDataMapper
) : GPSPointsCacheManager {
    override fun deleteAllLocationsOlderThanDate(date: Date) {
        dataAccess.delete(GPSPointsQuery.DeleteOlderThanDate(date))
    }

    override fun deleteLocationsByIds(ids: Set<String>) {
        dataAccess.delete(GPSPointsQuery.DeleteIds(ids))
    }

    override fun createGPSPointsForGuest(guestLocationsDTO: GuestLocationsDTO) {
        val guestLocationsData = mapper.mapToData(guestLocationsDTO)
        dataAccess.create(guestLocationsData)
    }

    /**
     * Reads through getGuestLocation with no limit, then returns true as soon as any point's
     * eventTimestamp passes isOverTimeLimit. Null data or an empty list gives false, since any on
     * an empty list is false.
     */
    override suspend fun isCacheExpiredForGuest(guestId: String): Boolean {
        val guestLocationsDTO = getGuestLocation()
        val gpsPointsDTO = guestLocationsDTO?.gpsPoints ?: emptyList()
        return gpsPointsDTO.any {
            dateTimeHelper.isOverTimeLimit(
                it.eventTimestamp
            )
        }
    }

    override suspend fun getGuestLocation(limit: Int?): GuestLocationsDTO? {
        // A null limit calls read() with no query, while a limit of 50 reads with LimitBy(50). A
        // null result from DataAccess comes back as null rather than as an empty wrapper.
        val guestLocationsData =
            if (limit != null) {
                dataAccess.read(GPSPointsQuery.LimitBy(limit))
            } else {
                dataAccess.read()
            }

        return if (guestLocationsData != null) {
            mapper.mapFrom(guestLocationsData)
        } else {
            null
        }
    }

    override fun removeAllGPSPoints() {
        dataAccess.delete()
    }

    override fun updateGPSPointsForGuest(guestLocationsDTO: GuestLocationsDTO) {
        val guestLocationsData = mapper.mapToData(guestLocationsDTO)
        dataAccess.update(guestLocationsData)
    }

    override fun deleteOldestItemsThatExceedRowLimit(rowLimit: Int) {
        dataAccess.delete(GPSPointsQuery.DeleteOldestItemsThatExceedLimit(rowLimit))
    }
}
