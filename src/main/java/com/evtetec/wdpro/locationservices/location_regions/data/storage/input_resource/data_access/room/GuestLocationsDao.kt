/*
 * Declares the storage operations on guest location rows: bulk and single-row insert, update and
 * delete, deletion by id set, by date cutoff or by row limit, and reads of every row or of a
 * limited number.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room

import java.util.Date

interface GuestLocationsDao {
    fun insertAllGuestLocations(guestLocationsList: List<GuestLocationEntity>)

    fun updateAllGuestLocations(guestLocationsList: List<GuestLocationEntity>)

    fun deleteAllGuestLocations()

    fun deleteLocationsByIds(ids: Set<String>)

    fun deleteAllLocationsOlderThanDate(date: Date)

    fun deleteOldestItemsThatExceedRowLimit(rowLimit: Int)

    fun deleteGuestLocation(guestLocation: GuestLocationEntity)

    fun updateGuestLocation(guestLocation: GuestLocationEntity)

    fun getAllGuestLocations(): List<GuestLocationEntity>

    fun getAllGuestLocationsLimitBy(limit: Int): List<GuestLocationEntity>
}
