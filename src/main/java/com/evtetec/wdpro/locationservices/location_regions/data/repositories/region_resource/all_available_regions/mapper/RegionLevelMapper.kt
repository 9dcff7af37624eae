/*
 * Translates a RegionLevelDTO into the service RegionLevel used for the available-regions request.
 * It is the reverse of the level mapping in AvailableRegionsDTOMapper.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.services.enums.RegionLevel

class RegionLevelMapper: Mapper<RegionLevelDTO?, RegionLevel?> {

    /**
     * Null input and any unlisted constant, such as UNKNOWN, map to null, so the API call then
     * receives a null level. ZONE comes back unchanged after passing through both mappers.
     */
    override fun map(input: RegionLevelDTO?): RegionLevel? {
        return when (input) {
            RegionLevelDTO.TERRITORY -> RegionLevel.TERRITORY
            RegionLevelDTO.AREA -> RegionLevel.AREA
            RegionLevelDTO.DESTINATION -> RegionLevel.DESTINATION
            RegionLevelDTO.LAND -> RegionLevel.LAND
            RegionLevelDTO.SUBLAND -> RegionLevel.SUBLAND
            RegionLevelDTO.LOCATION -> RegionLevel.LOCATION
            RegionLevelDTO.SECTION -> RegionLevel.SECTION
            RegionLevelDTO.ZONE -> RegionLevel.ZONE
            else -> null
        }
    }
}
