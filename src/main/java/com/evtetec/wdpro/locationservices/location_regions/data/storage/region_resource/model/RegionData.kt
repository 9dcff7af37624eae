/*
 * Holds the stored description of one region: its polygon shape, optional guest entrance, parent
 * ids, beacons, level, and the monitoring precision or custom policy to apply.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData

/**
 * The nullable fields may be absent; every other field is always set, and data class equality
 * compares all of them.
 */
data class RegionData(
    val abandonTimeoutMinutes: Int,
    val capacity: Int,
    val distance: Double,
    val geoPolygon: GeoPolygonData,
    val guestEntrance: GeoPointData?,
    val parentRegionIds: List<String>,
    val regionBeacons: List<RegionBeaconData>,
    val regionId: String,
    val regionLevel: RegionLevelData,
    val regionName: String,
    val sourceId: String?,
    val thirdPartyIdentifiers: Map<String, String>?,
    val monitoringPolicyPrecision: ClientMonitoringPolicyPrecisionData,
    val customMonitoringPolicy: ClientConfigMonitoringPolicyData?
)
