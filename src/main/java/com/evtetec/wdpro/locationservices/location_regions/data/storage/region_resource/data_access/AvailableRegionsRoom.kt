/*
 * Reads and writes the full set of available regions through the region table. Writes map
 * AvailableRegionsData to RegionEntity rows with the mapper and pass them to the DAO, and reads
 * fetch every row and map it back. The qualifier is Unit, so each call acts on the whole table.
 * Write failures are printed and then swallowed, while a read failure becomes an
 * IllegalStateException.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionEntity
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData

import javax.inject.Inject

class AvailableRegionsRoom @Inject constructor(
    private val dao: RegionsDao,
    private val mapper: RegionsRoomMapper
) : DataAccess<AvailableRegionsData, Unit> {

    override fun create(data: AvailableRegionsData, qualifier: Unit?) {
        // Mapping runs outside the try, so a mapper exception reaches the caller.
        val regionList = mapper.mapFrom(data)

        try {
            // Deletes every row and inserts the new list in one transaction, so regions missing
            // from data are removed.
            dao.insertOrReplaceAllRegions(regionList)
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    override fun delete(qualifier: Unit?) {
        try {
            dao.deleteAllRegions()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    override suspend fun read(qualifier: Unit?): AvailableRegionsData {
        val regionEntityList: List<RegionEntity>

        try {
            regionEntityList = dao.getAllRegions()
        } catch (error: Throwable) {
            error.printStackTrace()
            throw IllegalStateException("Unable to get region entities from the DB!")
        }

        return mapper.mapToData(regionEntityList)
    }

    override fun update(data: AvailableRegionsData, qualifier: Unit?) {
        val regionList = mapper.mapFrom(data)

        try {
            // Only rows whose regionId already exists are changed; regions that are new in data
            // are not added.
            dao.updateAllRegions(regionList)
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }
}
