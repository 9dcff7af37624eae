/*
 * Fetches regions with a GET whose result is an array of Region. It turns
 * AvailableRegionsParameters into query parameters rather than a body.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers.region_resource

import com.evtetec.wdpro.locationservices.location_regions.services.controllers.BaseController
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.locationservices.location_regions.services.models.Region

/**
 * This class handles the request for the get available regions controller
 */
class GetAvailableRegionsController(config: ControllerConfiguration) :
    BaseController<AvailableRegionsParameters, Array<Region>>(config) {
    override fun endpoint(parameters: AvailableRegionsParameters): String = "geo/region"

    /**
     * Adds only the filters that are set. A null level or null parent id is left out, and
     * includeParentRegion is added as "true" only when the flag is true, so a false value adds no
     * key. Example: (null, "r1", true) gives {parentRegionId=r1, includeParentRegion=true}.
     */
    @Suppress("unused")
    override fun getQueryParametersMap(parameters: AvailableRegionsParameters): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        parameters.regionLevel?.let { params.put("regionLevel", it.toString()) }
        parameters.parentRegionId?.let { params.put("parentRegionId", it) }
        if (parameters.includeParentRegion) { params.put("includeParentRegion", true.toString()) }
        return params
    }

    override fun getRestRequestType(): BaseController.RestRequestType<Array<Region>> =
        BaseController.RestRequestType.Get<Array<Region>>(Array<Region>::class.java)
}
