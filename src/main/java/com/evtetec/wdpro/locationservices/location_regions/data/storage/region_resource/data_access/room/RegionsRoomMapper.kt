/*
 * Converts between the region wrapper model and a flat list of entity rows, one row per region. On
 * the way to storage, the wrapper's single service timestamp is copied into every row. On the way
 * back, the timestamp is rebuilt from the first row, and regions with no stored monitoring
 * precision get a default chosen by their region level.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionLevelData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData
import java.util.Date

class RegionsRoomMapper : DataMapper<List<RegionEntity>, AvailableRegionsData> {

    /**
     * Produces one entity per region, in input order; an empty region list yields an empty list,
     * so the timestamp is then stored nowhere.
     */
    override fun mapFrom(data: AvailableRegionsData): List<RegionEntity> {
        return data.availableRegionsData.map {
            RegionEntity(
                it.regionId,
                it.regionName,
                data.serviceTimeStamp,
                it.abandonTimeoutMinutes,
                it.capacity,
                it.distance,
                it.geoPolygon,
                it.guestEntrance,
                it.parentRegionIds,
                it.regionBeacons,
                it.regionLevel,
                it.sourceId,
                it.thirdPartyIdentifiers,
                it.monitoringPolicyPrecision,
                it.customMonitoringPolicy
            )
        }
    }

    override fun mapToData(obj: List<RegionEntity>): AvailableRegionsData {
        // Only the first entity's timestamp is read, so a round trip depends on every entity
        // carrying the same one; with no entities the current time is used instead.
        val firstEntity = obj.firstOrNull()
        return AvailableRegionsData(
            firstEntity?.serviceTimeStamp ?: Date(),
            obj.map {
                // A missing precision is filled from the region level, e.g. a TERRITORY entity
                // with null precision comes back as LOW.
                RegionData(
                    it.abandonTimeoutMinutes,
                    it.capacity,
                    it.distance,
                    it.geoPolygon,
                    it.guestEntrance,
                    it.parentRegionIds,
                    it.regionBeacons,
                    it.regionId,
                    it.regionLevel,
                    it.regionName,
                    it.sourceId,
                    it.thirdPartyIdentifiers,
                    it.monitoringPolicyPrecision ?: getDefaultMonitoringPolicy(it),
                    it.customMonitoringPolicy
                )
            }
        )
    }

    /**
     * DESTINATION and UNKNOWN give MEDIUM, TERRITORY gives LOW and every other level gives HIGH;
     * the when has no else, so a new level value will not compile until it gets a branch.
     */
    private fun getDefaultMonitoringPolicy(regionEntity: RegionEntity): ClientMonitoringPolicyPrecisionData {
        return when (regionEntity.regionLevel) {
            RegionLevelData.AREA -> ClientMonitoringPolicyPrecisionData.HIGH
            RegionLevelData.DESTINATION -> ClientMonitoringPolicyPrecisionData.MEDIUM
            RegionLevelData.LAND -> ClientMonitoringPolicyPrecisionData.HIGH
            RegionLevelData.LOCATION -> ClientMonitoringPolicyPrecisionData.HIGH
            RegionLevelData.SECTION -> ClientMonitoringPolicyPrecisionData.HIGH
            RegionLevelData.SUBLAND -> ClientMonitoringPolicyPrecisionData.HIGH
            RegionLevelData.TERRITORY -> ClientMonitoringPolicyPrecisionData.LOW
            RegionLevelData.ZONE -> ClientMonitoringPolicyPrecisionData.HIGH
            RegionLevelData.UNKNOWN -> ClientMonitoringPolicyPrecisionData.MEDIUM
        }
    }
}
