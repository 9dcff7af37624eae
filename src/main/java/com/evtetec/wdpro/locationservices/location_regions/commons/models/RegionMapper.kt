/*
 * Converts a set of region transfer objects into domain Region values. Ids and the third-party map
 * are copied across, and the level is stored as its name.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import javax.inject.Inject

class RegionMapper @Inject constructor() : Mapper<Set<RegionDTO>, Set<Region>> {

    override fun map(input: Set<RegionDTO>): Set<Region> {
        // DTOs that map to equal Regions merge into one in the result set, so the output can be
        // smaller than the input.
        return input.map { regionDTO ->
            Region(
                id = regionDTO.regionId,
                sourceId = regionDTO.sourceId,
                thirdPartyIdentifiers = regionDTO.thirdPartyIdentifiers,
                regionLevel = regionDTO.regionLevel.name
            )
        }.toSet()
    }
}
