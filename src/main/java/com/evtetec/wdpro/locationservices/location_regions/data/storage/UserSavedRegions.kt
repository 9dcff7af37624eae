/*
 * Holds a set of regions with their save time, zero when unspecified.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO

data class UserSavedRegions(
    val regions: Set<RegionDTO>,
    val savedTime: Long = 0
)
