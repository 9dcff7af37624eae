/*
 * Fetches the available regions through a single controller and wraps them together with a
 * timestamp derived from the response and the injected device time.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.region_resource

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.domain.common.get2xxServerDateTime
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.region_resource.AvailableRegionsParameters
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.region_resource.GetAvailableRegionsController
import com.evtetec.wdpro.locationservices.location_regions.services.enums.RegionLevel
import com.evtetec.wdpro.locationservices.location_regions.services.models.AvailableRegions

class RegionResourceImpl(
    config: ControllerConfiguration,
    private val deviceTime: DeviceTime
) : RegionResource {

    private val controller = GetAvailableRegionsController(config)

    /**
     * Narrows the interface's nullable return type, since this never returns null.
     */
    override fun getAvailableRegions(
        level: RegionLevel?,
        parentRegionId: String?,
        includeParentRegion: Boolean
    ): AvailableRegions {
        // Runs synchronously, so the calling thread waits for the HTTP response; all three
        // arguments are passed through unchanged, nulls included.
        val response = controller.execute(
            AvailableRegionsParameters(
                level,
                parentRegionId,
                includeParentRegion
            )
        )
        // A missing payload becomes an empty region array rather than an error; the timestamp
        // comes from get2xxServerDateTime, given the device time object and its current time
        // value.
        return AvailableRegions(
            regionsTimestamp = response.get2xxServerDateTime(deviceTime, deviceTime.time),
            availableRegions = response.payload ?: arrayOf()
        )
    }
}
