/*
 * Filter inputs for an available-regions request; every field has a default, so an empty
 * constructor call is valid.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO

data class AvailableRegionsRequestParams(
    val level: RegionLevelDTO? = null,
    val parentRegionId: String? = null,
    val includeParentRegion: Boolean = true
)
