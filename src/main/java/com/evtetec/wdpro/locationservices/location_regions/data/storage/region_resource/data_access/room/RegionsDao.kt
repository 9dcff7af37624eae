/*
 * Declares the Room queries for the region table. Room generates the abstract methods, and
 * insertOrReplaceAllRegions combines two of them.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface RegionsDao {

    @Delete
    fun deleteRegion(region: RegionEntity)

    @Query("DELETE FROM region")
    fun deleteAllRegions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllRegions(regionList: List<RegionEntity>)

    @Query("SELECT * FROM region")
    fun getAllRegions(): List<RegionEntity>

    @Update
    fun updateRegion(region: RegionEntity)

    /**
     * Entities are matched by primary key, and any entity with no stored row is skipped.
     */
    @Update
    fun updateAllRegions(regionList: List<RegionEntity>)

    /**
     * Runs as one transaction, so if the insert fails the delete is rolled back and the old rows
     * stay.
     */
    @Transaction
    fun insertOrReplaceAllRegions(regionList: List<RegionEntity>) {

        deleteAllRegions()
        insertAllRegions(regionList)
    }
}
