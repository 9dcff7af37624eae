/*
 * Issues the parameterless GET for experience availability with no park in the path, reusing the
 * response type of the per-park call.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import parameters.EmptyParameters

class GetExperienceAvailabilityV1Controller(config: ControllerConfiguration) :
    BaseController<EmptyParameters, ExperienceAvailabilityResponse>(config) {
    /**
     * The path is a constant and the EmptyParameters argument is never read, so every call gets
     * the same relative path.
     */
    override fun endpoint(parameters: EmptyParameters): String = "api/v1/availability/experiences"

    override fun getRestRequestType(): RestRequestType.Get<ExperienceAvailabilityResponse> =
        RestRequestType.Get(ExperienceAvailabilityResponse::class.java)
}
