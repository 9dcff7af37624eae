/*
 * Declares the lookup of available regions, which can be filtered by level and parent region, and
 * either filter may be null.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.region_resource

import com.evtetec.wdpro.locationservices.location_regions.services.enums.RegionLevel
import com.evtetec.wdpro.locationservices.location_regions.services.models.AvailableRegions

interface RegionResource {

    fun getAvailableRegions(level: RegionLevel?, parentRegionId: String?, includeParentRegion: Boolean): AvailableRegions?

}
