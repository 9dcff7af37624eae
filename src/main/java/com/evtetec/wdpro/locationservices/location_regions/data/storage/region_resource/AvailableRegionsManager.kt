/*
 * Declares the operations callers use to read, filter, store, sync and expire the cached available
 * regions, all expressed in DTO form.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.model.AvailableRegionsDTO

interface AvailableRegionsManager {
    suspend fun getAllRegions(): AvailableRegionsDTO?
    suspend fun getRegionsAtLevel(regionLevel: RegionLevelDTO): AvailableRegionsDTO?
    fun createOrReplaceStoredRegions(availableRegions: AvailableRegionsDTO)

    /**
     * Both filters default to null, so a call with no arguments applies neither filter.
     */
    suspend fun syncRegions(parentRegionId: String? = null, regionLevel: RegionLevelDTO? = null)
    fun removeAllStoredRegions()
    fun updateStoredRegions(availableRegions: AvailableRegionsDTO)
    suspend fun isCacheExpired(): Boolean
}
