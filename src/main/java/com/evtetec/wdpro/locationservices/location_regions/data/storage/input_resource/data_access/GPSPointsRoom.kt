/*
 * Moves guest GPS points between GPSPointsRoomMapper and GuestLocationsDao. On writes,
 * GuestLocationsData is mapped to entity rows, which encrypts the coordinates, before the DAO is
 * called. On reads, rows are mapped back after the DAO returns. The GPSPointsQuery variant decides
 * which DAO query delete and read run. DAO failures are printed, then rethrown, except in read,
 * where they are replaced.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsQuery
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationEntity
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestLocationsData

import javax.inject.Inject

/**
 * This implementation of [DataAccess] is capable to performing CRUD operations on All Guest Locations Data.
 *
 * Using the [GPSPointsQuery] we can select the specific query we want to run.
 *
 * @param dao Interacts with [GuestLocationsDao] to retrieve/save/delete/update any Guest Locations Data
 * @param mapper Used for mapping from [GuestLocationsData] to [GuestLocationEntity] & viceversa
 * @constructor Creates an instance for [GPSPointsRoom]
 */
class GPSPointsRoom @Inject constructor(
    private val dao: GuestLocationsDao,
    private val mapper: GPSPointsRoomMapper
) :
    DataAccess<GuestLocationsData, GPSPointsQuery> {

    /**
     * Every point is mapped, and so encrypted, before the single insert call; a mapping failure
     * throws outside the try block, so it is not printed here.
     */
    override fun create(data: GuestLocationsData, param: GPSPointsQuery?) {
        val guestLocationEntityList = mapper.mapFrom(data)
        try {
            dao.insertAllGuestLocations(guestLocationEntityList)
        } catch (t: Throwable) {
            // Printing and then rethrowing the same Throwable leaves the caller with the original
            // failure; update and delete follow the same pattern.
            t.printStackTrace()
            throw t
        }
    }

    override fun update(data: GuestLocationsData, param: GPSPointsQuery?) {
        val guestLocationEntityList = mapper.mapFrom(data)
        try {
            dao.updateAllGuestLocations(guestLocationEntityList)
        } catch (t: Throwable) {
            t.printStackTrace()
            throw t
        }
    }

    override fun delete(param: GPSPointsQuery?) {
        try {
            // Only the three delete variants pick a targeted query; null and LimitBy reach the
            // else branch, so delete(null) and delete(LimitBy(10)) both call
            // deleteAllGuestLocations.
            when (param) {
                is GPSPointsQuery.DeleteIds -> {
                    dao.deleteLocationsByIds(param.ids)
                }
                is GPSPointsQuery.DeleteOlderThanDate -> {
                    dao.deleteAllLocationsOlderThanDate(param.date)
                }
                is GPSPointsQuery.DeleteOldestItemsThatExceedLimit -> {
                    dao.deleteOldestItemsThatExceedRowLimit(param.limit)
                }
                else -> {
                    dao.deleteAllGuestLocations()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            throw t
        }
    }

    override suspend fun read(param: GPSPointsQuery?): GuestLocationsData? {
        var guestLocationEntityList: List<GuestLocationEntity>
        try {
            // Only LimitBy narrows the read, e.g. LimitBy(20) passes 20 to the DAO; null and every
            // delete variant read all rows.
            guestLocationEntityList = if (param is GPSPointsQuery.LimitBy)
                dao.getAllGuestLocationsLimitBy(param.limit)
            else
                dao.getAllGuestLocations()
        } catch (t: Throwable) {
            t.printStackTrace()
            // The caught Throwable is only printed; callers get an IllegalStateException with this
            // message in its place.
            throw IllegalStateException("Unable to get All Guest Locations from DB!")
        }
        // An empty result returns null, not a GuestLocationsData with no points; mapping runs
        // outside the try, so decryption errors reach the caller unchanged.
        if (guestLocationEntityList.isEmpty()) {
            return null
        }
        return mapper.mapToData(guestLocationEntityList)
    }
}
