/*
 * Room data access for the geofence table: reads every row, inserts, updates and deletes rows by
 * entity, by id or all at once, and replaces a list of rows in one transaction.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.entity.DisneyGeofenceEntity

@Dao
interface DisneyGeofenceDao {

    @Query("Select id, latitude, longitude, radius, transition_types From geofence_table")
    fun getAll(): List<DisneyGeofenceEntity>

    /**
     * ABORT makes a duplicate id fail the whole call; inside upsert, that also rolls back the
     * delete that ran before it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(geofences: List<DisneyGeofenceEntity>)

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(geofence: DisneyGeofenceEntity)

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun updateAll(geofences: List<DisneyGeofenceEntity>)

    @Delete
    fun delete(geofence: DisneyGeofenceEntity)

    @Delete
    fun deleteAll(geofences: List<DisneyGeofenceEntity>)

    @Query("DELETE FROM geofence_table WHERE id IN (:geofenceIds)")
    fun deleteByIds(geofenceIds: List<String>)

    @Query("DELETE FROM geofence_table")
    fun deleteAll()

    //region Upsert

    @Transaction
    fun upsert(geofences: List<DisneyGeofenceEntity>) {
        // Existing rows with the same ids are removed first, so the insert cannot conflict on
        // them; rows whose ids are not in the list stay as they are.
        deleteAll(geofences)
        insertAll(geofences)
    }

    //endregion

}
