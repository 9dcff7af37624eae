/*
 * Declares the Room database that exposes the geofence DAO, and keeps the database file name in
 * its companion object.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.storage.room

import androidx.room.RoomDatabase
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.dao.DisneyGeofenceDao

abstract class DisneyGeofenceDatabase : RoomDatabase() {
    abstract fun geofencesDao(): DisneyGeofenceDao

    companion object {
        const val DB_NAME = "location_core_geofences.db"
    }
}
