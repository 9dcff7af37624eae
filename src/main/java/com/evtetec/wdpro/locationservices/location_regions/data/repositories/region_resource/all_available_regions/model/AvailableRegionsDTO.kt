/*
 * Carries a list of available regions together with the timestamp attached to that region set.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO

import java.util.Date

data class AvailableRegionsDTO(
    val regionsTimestamp: Date,
    val availableRegions: List<RegionDTO>
)
