/*
 * Builds the GET for one experience in one park, with the body typed as
 * SingleExperienceAvailabilityResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

class GetSingleExperienceAvailabilityController(config: ControllerConfiguration) :
    BaseController<GetSingleExperienceAvailabilityPayload, SingleExperienceAvailabilityResponse>(config) {
    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetSingleExperienceAvailabilityPayload): String {
        // Destructuring follows the declaration order of PathParameters, parkId then experienceId;
        // reordering those properties would silently swap the two path segments.
        val (parkId, experienceId) = parameters.pathParameters
        // Each ID goes through httpEncode on its own, giving
        // parks/<parkId>/experiences/<experienceId> after the api/v1/availability prefix.
        return "api/v1/availability/parks/${parkId.httpEncode()}/experiences/${experienceId.httpEncode()}"
    }

    override fun getRestRequestType(): RestRequestType.Get<SingleExperienceAvailabilityResponse> =
        RestRequestType.Get(SingleExperienceAvailabilityResponse::class.java)
}
