/*
 * Builds the GET request for the availability of every experience in one park; only the park
 * identifier comes from the payload.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv2

import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

internal class GetExperiencesAvailabilityForParkController(config: ControllerConfiguration) :
    BaseController<GetExperiencesAvailabilityForParkPayload, ExperienceAvailabilityResponseV2>(config) {

    /**
     * The parkId passes through httpEncode, giving api/v2/availability/parks/{encoded
     * parkId}/experiences, the same prefix as the single-experience path without the trailing
     * experience segment.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetExperiencesAvailabilityForParkPayload): String =
        "api/v2/availability/parks" +
            "/${parameters.pathParameters.parkId.httpEncode()}" +
            "/experiences"

    override fun getRestRequestType() =
        RestRequestType.Get(ExperienceAvailabilityResponseV2::class.java)
}
