/*
 * Converts stored available-regions data to and from the repository DTO form, one region at a
 * time. mapFrom and mapToData each map the region list and the timestamp field. They hand nested
 * parts to private helpers that come in mirrored pairs, one per direction, either overloaded or
 * named after the target type. The helpers keep list order and length, turn a null guest entrance
 * or null custom policy into null, and translate enums constant by constant. The class holds no
 * fields, so calls need no particular order.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource

import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.commons.models.ExteriorRing
import com.evtetec.wdpro.locationservices.location_regions.commons.models.InteriorRing
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeoPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GeoPolygonDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionBeaconDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.model.ClientMonitoringPolicyPrecisionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.CoordinatesData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.ExteriorRingData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPointData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPolygonData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.InteriorRingData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionBeaconData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionLevelData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData

/**
 * Any field added to RegionData or RegionDTO needs a matching line in both mapFrom and mapToData,
 * or it is silently dropped in that direction.
 */
class AvailableRegionsDataMapper :
    DataMapper<AvailableRegionsDTO, AvailableRegionsData> {

    /**
     * Builds one RegionDTO per stored region, in the same order, and an empty list gives an empty
     * list. Scalar fields, parentRegionIds and thirdPartyIdentifiers are assigned directly, not
     * rebuilt. Polygon, entrance, beacons, level and policies go through the helpers below. The
     * stored serviceTimeStamp becomes regionsTimestamp.
     */
    override fun mapFrom(data: AvailableRegionsData): AvailableRegionsDTO {
        return AvailableRegionsDTO(
            availableRegions = data.availableRegionsData.map {
                RegionDTO(
                    abandonTimeoutMinutes = it.abandonTimeoutMinutes,
                    capacity = it.capacity,
                    distance = it.distance,
                    geoPolygon = getGeoPolygonDTO(it),
                    guestEntrance = getGeoPointDTO(it),
                    parentRegionIds = it.parentRegionIds,
                    regionBeacons = getRegionBeaconDTO(it),
                    regionId = it.regionId,
                    regionLevel = getRegionLevelDTO(it),
                    regionName = it.regionName,
                    sourceId = it.sourceId,
                    thirdPartyIdentifiers = it.thirdPartyIdentifiers,
                    monitoringPolicyPrecision = getMonitoringPolicyPrecision(it.monitoringPolicyPrecision),
                    customMonitoringPolicy = getCustomMonitoringPolicy(it)
                )
            },
            regionsTimestamp = data.serviceTimeStamp
        )
    }

    /**
     * Mirror of mapFrom: each RegionDTO becomes a RegionData in the same order, using the
     * DTO-typed helper overloads. regionsTimestamp is stored as serviceTimeStamp.
     */
    override fun mapToData(obj: AvailableRegionsDTO): AvailableRegionsData {
        return AvailableRegionsData(
            availableRegionsData = obj.availableRegions.map {
                RegionData(
                    abandonTimeoutMinutes = it.abandonTimeoutMinutes,
                    capacity = it.capacity,
                    distance = it.distance,
                    geoPolygon = getGeoPolygonData(it),
                    guestEntrance = getGeoPointData(it),
                    parentRegionIds = it.parentRegionIds,
                    regionBeacons = getRegionBeaconData(it),
                    regionId = it.regionId,
                    regionLevel = getRegionLevelData(it),
                    regionName = it.regionName,
                    sourceId = it.sourceId,
                    thirdPartyIdentifiers = it.thirdPartyIdentifiers,
                    monitoringPolicyPrecision = getMonitoringPolicyPrecision(it.monitoringPolicyPrecision),
                    customMonitoringPolicy = getCustomMonitoringPolicy(it)
                )
            },
            serviceTimeStamp = obj.regionsTimestamp
        )
    }

    /**
     * Kotlin picks this overload because the argument is a RegionData. A null custom policy gives
     * null. Otherwise the three numeric settings are copied unchanged and the precision goes
     * through the Data-to-DTO overload.
     */
    private fun getCustomMonitoringPolicy(
        region: RegionData
    ): ClientMonitoringPolicyDTO? {

        return region.customMonitoringPolicy?.let {
            ClientMonitoringPolicyDTO(
                policyPrecision = getMonitoringPolicyPrecision(monitoringPolicy = it.policyPrecision),
                locationMovementMonitoringRadiusInMeters = it.locationMovementMonitoringRadiusInMeters,
                locationPollingDistanceFilterInMeters = it.locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = it.locationPollingFrequencyInSeconds
            )
        }
    }

    /**
     * Matches each constant explicitly rather than by name or ordinal, so reordering either enum
     * does not change the result. Because the when is used as a value it must cover every case, so
     * a new constant needs a branch here before the code compiles.
     */
    private fun getMonitoringPolicyPrecision(
        monitoringPolicy: ClientMonitoringPolicyPrecisionData
    ): ClientMonitoringPolicyPrecisionDTO {
        return when (monitoringPolicy) {
            ClientMonitoringPolicyPrecisionData.CUSTOM -> ClientMonitoringPolicyPrecisionDTO.CUSTOM
            ClientMonitoringPolicyPrecisionData.HIGH -> ClientMonitoringPolicyPrecisionDTO.HIGH
            ClientMonitoringPolicyPrecisionData.MEDIUM -> ClientMonitoringPolicyPrecisionDTO.MEDIUM
            ClientMonitoringPolicyPrecisionData.LOW -> ClientMonitoringPolicyPrecisionDTO.LOW
            ClientMonitoringPolicyPrecisionData.NONE -> ClientMonitoringPolicyPrecisionDTO.NONE
        }
    }

    /**
     * DTO-to-Data counterpart of the overload above, chosen for a RegionDTO argument. A null
     * policy gives null. Otherwise the same three settings are copied and the precision is
     * translated with the DTO-to-Data overload.
     */
    private fun getCustomMonitoringPolicy(region: RegionDTO): ClientConfigMonitoringPolicyData? {
        return region.customMonitoringPolicy?.let {
            ClientConfigMonitoringPolicyData(
                policyPrecision = getMonitoringPolicyPrecision(
                    monitoringPolicy = it.policyPrecision
                ),
                locationMovementMonitoringRadiusInMeters = it.locationMovementMonitoringRadiusInMeters,
                locationPollingDistanceFilterInMeters = it.locationPollingDistanceFilterInMeters,
                locationPollingFrequencyInSeconds = it.locationPollingFrequencyInSeconds
            )
        }
    }

    /**
     * Reverse of the Data-to-DTO precision translation. It has the same exhaustiveness rule, so
     * both overloads need a branch for any new constant.
     */
    private fun getMonitoringPolicyPrecision(
        monitoringPolicy: ClientMonitoringPolicyPrecisionDTO
    ): ClientMonitoringPolicyPrecisionData {
        return when (monitoringPolicy) {
            ClientMonitoringPolicyPrecisionDTO.CUSTOM -> ClientMonitoringPolicyPrecisionData.CUSTOM
            ClientMonitoringPolicyPrecisionDTO.HIGH -> ClientMonitoringPolicyPrecisionData.HIGH
            ClientMonitoringPolicyPrecisionDTO.MEDIUM -> ClientMonitoringPolicyPrecisionData.MEDIUM
            ClientMonitoringPolicyPrecisionDTO.LOW -> ClientMonitoringPolicyPrecisionData.LOW
            ClientMonitoringPolicyPrecisionDTO.NONE -> ClientMonitoringPolicyPrecisionData.NONE
        }
    }

    /**
     * A null entrance gives null. Otherwise the coordinate list is copied as it is.
     */
    private fun getGeoPointDTO(region: RegionData) = region.guestEntrance?.let {
        GeoPointDTO(coordinates = it.coordinates, type = it.type)
    }

    /**
     * Same rules as getGeoPointDTO: null passes through and the coordinates are copied.
     */
    private fun getGeoPointData(region: RegionDTO) = region.guestEntrance?.let {
        GeoPointData(coordinates = it.coordinates, type = it.type)
    }

    /**
     * Reads only exteriorRing.interiorRings and type from the stored polygon. Each point is
     * rebuilt as a new Coordinates from its latitude and longitude, and the order of rings and
     * points is kept. For example, an exterior ring holding two interior rings of four and five
     * points gives two InteriorRing values with four and five Coordinates. The let only names the
     * polygon; it is not a null check.
     */
    private fun getGeoPolygonDTO(region: RegionData): GeoPolygonDTO {
        return region.geoPolygon.let { geoPolygon ->
            GeoPolygonDTO(
                exteriorRing = ExteriorRing(
                    interiorRings = geoPolygon.exteriorRing.interiorRings.map { internalRing ->
                        InteriorRing(
                            coordinates = internalRing.coordinates.map {
                                Coordinates(
                                    latitude = it.latitude,
                                    longitude = it.longitude
                                )
                            }
                        )
                    }
                ),
                type = geoPolygon.type
            )
        }
    }

    /**
     * Mirror of getGeoPolygonDTO: it rebuilds the same ring and point structure as
     * ExteriorRingData, InteriorRingData and CoordinatesData, and passes type through unchanged.
     */
    private fun getGeoPolygonData(region: RegionDTO): GeoPolygonData {
        return region.geoPolygon.let { geoPolygon ->
            GeoPolygonData(
                exteriorRing = ExteriorRingData(
                    interiorRings = geoPolygon.exteriorRing.interiorRings.map { internalRing ->
                        InteriorRingData(
                            coordinates = internalRing.coordinates.map {
                                CoordinatesData(
                                    latitude = it.latitude,
                                    longitude = it.longitude
                                )
                            }
                        )
                    }
                ),
                type = geoPolygon.type
            )
        }
    }

    /**
     * The result has exactly one entry per source beacon, and each entry is built with the
     * no-argument constructor, so no beacon field is read. Three stored beacons give three default
     * RegionBeaconDTO values.
     */
    private fun getRegionBeaconDTO(region: RegionData) =
        region.regionBeacons.map { RegionBeaconDTO() }

    /**
     * Same rule in the other direction: one default RegionBeaconData per DTO beacon, so the count
     * is preserved and the content is not.
     */
    private fun getRegionBeaconData(region: RegionDTO) =
        region.regionBeacons.map { RegionBeaconData() }

    /**
     * Translates the level by explicit branches. As an expression-bodied when it must stay
     * exhaustive, so a new level constant requires a branch here and in getRegionLevelData.
     */
    private fun getRegionLevelDTO(region: RegionData) = when (region.regionLevel) {
        RegionLevelData.UNKNOWN -> RegionLevelDTO.UNKNOWN
        RegionLevelData.TERRITORY -> RegionLevelDTO.TERRITORY
        RegionLevelData.AREA -> RegionLevelDTO.AREA
        RegionLevelData.DESTINATION -> RegionLevelDTO.DESTINATION
        RegionLevelData.LAND -> RegionLevelDTO.LAND
        RegionLevelData.SUBLAND -> RegionLevelDTO.SUBLAND
        RegionLevelData.ZONE -> RegionLevelDTO.ZONE
        RegionLevelData.LOCATION -> RegionLevelDTO.LOCATION
        RegionLevelData.SECTION -> RegionLevelDTO.SECTION
    }

    /**
     * Reverse of getRegionLevelDTO, one branch per level.
     */
    private fun getRegionLevelData(region: RegionDTO) = when (region.regionLevel) {
        RegionLevelDTO.UNKNOWN -> RegionLevelData.UNKNOWN
        RegionLevelDTO.TERRITORY -> RegionLevelData.TERRITORY
        RegionLevelDTO.AREA -> RegionLevelData.AREA
        RegionLevelDTO.DESTINATION -> RegionLevelData.DESTINATION
        RegionLevelDTO.LAND -> RegionLevelData.LAND
        RegionLevelDTO.SUBLAND -> RegionLevelData.SUBLAND
        RegionLevelDTO.ZONE -> RegionLevelData.ZONE
        RegionLevelDTO.LOCATION -> RegionLevelData.LOCATION
        RegionLevelDTO.SECTION -> RegionLevelData.SECTION
    }
}
