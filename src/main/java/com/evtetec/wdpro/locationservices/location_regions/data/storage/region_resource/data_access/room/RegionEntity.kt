/*
 * Describes one row of the region table: a region's name, service timestamp, shape, entrance,
 * parent ids, beacons, level and monitoring policy, with regionId as the primary key.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPointData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPolygonData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionBeaconData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionLevelData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData

import java.util.Date

/**
 * The nested objects, the beacon list and the enum fields become string columns through
 * RegionTypeConverters, which turn null into NULL. Because regionId is the key, inserting another
 * entity with the same id under REPLACE overwrites the stored row.
 */
@Entity(tableName = "region")
data class RegionEntity(
    @PrimaryKey
    val regionId: String,
    val regionName: String,
    val serviceTimeStamp: Date,
    val abandonTimeoutMinutes: Int,
    val capacity: Int,
    val distance: Double,
    val geoPolygon: GeoPolygonData,
    val guestEntrance: GeoPointData?,
    val parentRegionIds: List<String>,
    val regionBeacons: List<RegionBeaconData>,
    val regionLevel: RegionLevelData,
    val sourceId: String?,
    val thirdPartyIdentifiers: Map<String, String>?,
    val monitoringPolicyPrecision: ClientMonitoringPolicyPrecisionData?,
    val customMonitoringPolicy: ClientConfigMonitoringPolicyData?
)
