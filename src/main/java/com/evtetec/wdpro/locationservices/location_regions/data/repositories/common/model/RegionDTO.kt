/*
 * Holds one region's data: its polygon, beacons, parent region ids, level, capacity and timeouts,
 * plus a monitoring policy precision and an optional custom policy. The single method turns the
 * optional guest entrance point into a Circle.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Circle
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO

data class RegionDTO(
	val abandonTimeoutMinutes: Int,
	val capacity: Int,
	val distance: Double,
	val geoPolygon: GeoPolygonDTO,
	val guestEntrance: GeoPointDTO?,
	val parentRegionIds: List<String>,
	val regionBeacons: List<RegionBeaconDTO>,
	val regionId: String,
	val regionLevel: RegionLevelDTO,
	val regionName: String,
	val sourceId: String?,
	val thirdPartyIdentifiers: Map<String, String>?,
	val monitoringPolicyPrecision: ClientMonitoringPolicyPrecisionDTO,
	val customMonitoringPolicy: ClientMonitoringPolicyDTO?
) {
	/**
	 * Returns null when guestEntrance is null or its toCoordinates() gives null. Otherwise
	 * distance is passed as the Circle's second argument; for example, distance 150.0 gives
	 * Circle(coords, 150.0).
	 */
	fun getDestinationGuestEntranceCircle(): Circle? = guestEntrance?.toCoordinates()?.let { Circle(it, distance) }
}
