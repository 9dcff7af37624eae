/*
 * Room database base class that exposes the DAO for regions and the DAO for guest locations. Room
 * generates the concrete subclass, and the schema migrations live in LocationRegionsMigrations.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import androidx.room.RoomDatabase
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao

abstract class LocationRegionsDatabase : RoomDatabase() {
    companion object {
        const val DB_NAME = "location_regions.db"
    }

    abstract fun regionsDao(): RegionsDao

    abstract fun guestLocationsDao(): GuestLocationsDao
}
