/*
 * Maps a GetExperienceAvailabilityPayload to a GET for all experiences in a single park, with the
 * body typed as ExperienceAvailabilityResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

class GetExperienceAvailabilityController(config: ControllerConfiguration) :
    BaseController<GetExperienceAvailabilityPayload, ExperienceAvailabilityResponse>(config) {
    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetExperienceAvailabilityPayload): String =
        "api/v1/availability/parks/${parameters.pathParameters.parkId.httpEncode()}/experiences"

    override fun getRestRequestType(): RestRequestType.Get<ExperienceAvailabilityResponse> =
        RestRequestType.Get(ExperienceAvailabilityResponse::class.java)
}
