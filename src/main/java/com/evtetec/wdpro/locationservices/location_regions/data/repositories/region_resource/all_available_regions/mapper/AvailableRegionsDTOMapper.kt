/*
 * Converts the service AvailableRegions model into the AvailableRegionsDTO of the data layer,
 * building one RegionDTO per region and passing regionsTimestamp through unchanged. map drives the
 * work and calls the private helpers, each of which turns one part of a Region into its DTO form.
 * Missing numbers, lists and levels are replaced by defaults rather than left null. Polygon points
 * are filtered and reshaped into rings, and monitoring precision falls back to a default based on
 * the region level.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.ExteriorRing
import com.evtetec.wdpro.locationservices.location_regions.commons.models.InteriorRing
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeoPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeoPolygonDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionBeaconDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO
import com.evtetec.wdpro.locationservices.location_regions.services.enums.RegionLevel
import com.evtetec.wdpro.locationservices.location_regions.services.models.AvailableRegions
import com.evtetec.wdpro.locationservices.location_regions.services.models.Region
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientMonitoringPolicyPrecision
import javax.inject.Inject

class AvailableRegionsDTOMapper @Inject constructor(): Mapper<AvailableRegions, AvailableRegionsDTO> {

    override fun map(input: AvailableRegions): AvailableRegionsDTO {
        return AvailableRegionsDTO(
            availableRegions = input.availableRegions.map {
                RegionDTO(
                    abandonTimeoutMinutes = it.abandonTimeoutMinutes ?: 0,
                    capacity = it.capacity ?: 0,
                    distance = it.distance ?: 0.0,
                    geoPolygon = getGeoPolygonDTO(it),
                    guestEntrance = getGeoPointDTO(it),
                    parentRegionIds = getParentRegionIds(it),
                    regionBeacons = getRegionBeaconDTO(it),
                    regionId = it.regionId,
                    regionLevel = getRegionLevelDTO(it),
                    regionName = it.regionName,
                    sourceId = it.sourceId,
                    thirdPartyIdentifiers = it.thirdPartyIdentifiers,
                    monitoringPolicyPrecision = it.monitoringPolicyPrecision?.let { mp -> getMonitoringPolicyPrecision(mp) }
                        ?: getDefaultMonitoringPrecision(it.regionLevel),
                    customMonitoringPolicy = getCustomMonitoringPolicy(it)
                )
            },
            regionsTimestamp = input.regionsTimestamp
        )
    }

    /**
     * Returns null when the region has no custom policy. A null movement radius is stored as -1,
     * while the polling distance filter and frequency are copied as they are.
     */
    private fun getCustomMonitoringPolicy(region: Region): ClientMonitoringPolicyDTO? {
        return region.customMonitoringPolicy?.let {
            ClientMonitoringPolicyDTO(
                policyPrecision = getMonitoringPolicyPrecision(it.policyPrecision),
                locationMovementMonitoringRadiusInMeters = it.locationMovementMonitoringRadiusInMeters ?: -1,
                locationPollingDistanceFilterInMeters = it.locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = it.locationPollingFrequencyInSeconds
            )
        }
    }

    /**
     * Coarse levels get coarse precision: TERRITORY gets LOW, DESTINATION gets MEDIUM, and AREA
     * through SECTION get HIGH. ZONE has no branch here, so it falls to LOW, as do a null level
     * and any other level.
     */
    private fun getDefaultMonitoringPrecision(regionLevel: RegionLevel?): ClientMonitoringPolicyPrecisionDTO {
        return when (regionLevel) {
            RegionLevel.TERRITORY -> ClientMonitoringPolicyPrecisionDTO.LOW
            RegionLevel.DESTINATION -> ClientMonitoringPolicyPrecisionDTO.MEDIUM
            RegionLevel.AREA -> ClientMonitoringPolicyPrecisionDTO.HIGH
            RegionLevel.LAND -> ClientMonitoringPolicyPrecisionDTO.HIGH
            RegionLevel.SUBLAND -> ClientMonitoringPolicyPrecisionDTO.HIGH
            RegionLevel.LOCATION -> ClientMonitoringPolicyPrecisionDTO.HIGH
            RegionLevel.SECTION -> ClientMonitoringPolicyPrecisionDTO.HIGH
            else -> ClientMonitoringPolicyPrecisionDTO.LOW
        }
    }

    /**
     * Each inner list of the polygon coordinates becomes one InteriorRing, and together they form
     * a single ExteriorRing. Points without exactly two values are dropped. For a kept point, the
     * first value is the latitude and the last is the longitude. Example: a ring [[10.0, 20.0],
     * [1.0, 2.0, 3.0]] keeps only Coordinates(10.0, 20.0).
     */
    private fun getExteriorRing(region: Region): ExteriorRing {
        return region.geoPolygon.coordinates.map { interiorRingList ->
            interiorRingList.filter(::isCoordinate).map { coordinates ->
                Coordinates(latitude = coordinates.first(), longitude = coordinates.last())
            }
        }.map(::InteriorRing).let(::ExteriorRing)
    }

    private fun getGeoPointDTO(region: Region): GeoPointDTO? {
        // Returns null when there is no guest entrance; otherwise its coordinates are copied into
        // a List alongside its type.
        return region.guestEntrance?.let {
            GeoPointDTO(
                coordinates = region.guestEntrance.coordinates.toList(),
                type = region.guestEntrance.type
            )
        }
    }

    private fun getGeoPolygonDTO(region: Region): GeoPolygonDTO {
        return GeoPolygonDTO(
            exteriorRing = getExteriorRing(region),
            type = region.geoPolygon.type
        )
    }

    /**
     * A one-to-one mapping with no else branch. Because the when is used as an expression over an
     * enum, adding a ClientMonitoringPolicyPrecision constant stops compilation until a branch is
     * added here.
     */
    private fun getMonitoringPolicyPrecision(monitoringPolicy: ClientMonitoringPolicyPrecision): ClientMonitoringPolicyPrecisionDTO {
        return when (monitoringPolicy) {
            ClientMonitoringPolicyPrecision.CUSTOM -> ClientMonitoringPolicyPrecisionDTO.CUSTOM
            ClientMonitoringPolicyPrecision.HIGH -> ClientMonitoringPolicyPrecisionDTO.HIGH
            ClientMonitoringPolicyPrecision.MEDIUM -> ClientMonitoringPolicyPrecisionDTO.MEDIUM
            ClientMonitoringPolicyPrecision.LOW -> ClientMonitoringPolicyPrecisionDTO.LOW
            ClientMonitoringPolicyPrecision.NONE -> ClientMonitoringPolicyPrecisionDTO.NONE
        }
    }

    /**
     * Null parent IDs become an empty list rather than null.
     */
    private fun getParentRegionIds(region: Region): List<String> {
        return region.parentRegionIds?.toList() ?: listOf()
    }

    /**
     * A null beacon list becomes an empty list.
     */
    private fun getRegionBeaconDTO(region: Region): List<RegionBeaconDTO> {
        return region.regionBeacons?.map{
            RegionBeaconDTO()
        } ?: listOf()
    }

    /**
     * Unlike the default precision, ZONE has its own branch here. A null or unlisted level becomes
     * UNKNOWN rather than null.
     */
    private fun getRegionLevelDTO(region: Region): RegionLevelDTO {
        return when (region.regionLevel) {
            RegionLevel.TERRITORY -> RegionLevelDTO.TERRITORY
            RegionLevel.DESTINATION -> RegionLevelDTO.DESTINATION
            RegionLevel.AREA -> RegionLevelDTO.AREA
            RegionLevel.LAND -> RegionLevelDTO.LAND
            RegionLevel.SUBLAND -> RegionLevelDTO.SUBLAND
            RegionLevel.LOCATION -> RegionLevelDTO.LOCATION
            RegionLevel.SECTION -> RegionLevelDTO.SECTION
            RegionLevel.ZONE -> RegionLevelDTO.ZONE
            else -> RegionLevelDTO.UNKNOWN
        }
    }

    /**
     * Only arrays of exactly two values count as a point; shorter, longer and empty arrays are
     * skipped by getExteriorRing.
     */
    private fun isCoordinate(points: Array<Double>) = (points.size == 2)
}
