package com.evtetec.wdpro.locationservices.location_regions.services.controllers.region_resource

import com.evtetec.wdpro.locationservices.location_regions.services.enums.RegionLevel

/**
 * Data class to hold the parameters for the get available regions controller
 *
 * @param regionLevel    Level of the regions to be retrieved
 * @param parentRegionId Parent region id to filter by
 */
data class AvailableRegionsParameters(
    val regionLevel: RegionLevel?,
    val parentRegionId: String?,
    val includeParentRegion: Boolean = true
)
