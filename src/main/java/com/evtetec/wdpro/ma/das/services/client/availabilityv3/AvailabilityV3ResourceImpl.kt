/*
 * Implements the availability interface by handing each request to one controller built from the
 * given configuration. No work happens here beyond that handoff, so the request path, query values
 * and response type are all decided inside GetExperiencesAvailabilityV3Controller.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv3

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV3
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class AvailabilityV3ResourceImpl(
    config: ControllerConfiguration
) : AvailabilityV3Resource {

    /**
     * Created once in the constructor and reused for every call made through this instance, so any
     * state it holds is shared across calls.
     */
    private val getExperiencesAvailabilityController = GetExperiencesAvailabilityV3Controller(config)

    override fun getExperiencesAvailability(request: GetExperiencesAvailabilityPayload):
            HttpResponse<SingleExperienceAvailabilityResponseV3> =
        getExperiencesAvailabilityController.execute(request)
}
