/*
 * Builds the GET request for one experience's availability in one park by giving the base
 * controller a path and a response type.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv2

import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

internal class GetExperienceAvailabilityForParkController(config: ControllerConfiguration) :
    BaseController<GetExperienceAvailabilityForParkPayload, SingleExperienceAvailabilityResponseV2>(config) {

    /**
     * Both identifiers pass through httpEncode before being joined, giving
     * api/v2/availability/parks/{encoded parkId}/experiences/{encoded experienceId} with no
     * leading slash.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetExperienceAvailabilityForParkPayload): String =
        "api/v2/availability/parks" +
            "/${parameters.pathParameters.parkId.httpEncode()}" +
            "/experiences" +
            "/${parameters.pathParameters.experienceId.httpEncode()}"

    /**
     * The reply is typed as SingleExperienceAvailabilityResponseV2, the same as the second type
     * argument given to BaseController.
     */
    override fun getRestRequestType() =
        RestRequestType.Get(SingleExperienceAvailabilityResponseV2::class.java)
}
