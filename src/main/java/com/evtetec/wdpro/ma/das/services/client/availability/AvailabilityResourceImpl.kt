/*
 * Implements the availability contract by handing each call to its own controller, all three built
 * from the same ControllerConfiguration when this object is constructed. Each method passes its
 * payload unchanged to the matching controller's execute and returns that HttpResponse as is; the
 * V1 call takes no input, so it passes EmptyParameters.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import parameters.EmptyParameters

class AvailabilityResourceImpl(config: ControllerConfiguration) : AvailabilityResource {
    /**
     * One controller per endpoint, created once in the constructor and reused on every later call
     * instead of being built per request.
     */
    private val getExperienceAvailabilityController = GetExperienceAvailabilityController(config)
    private val getExperienceAvailabilityV1Controller = GetExperienceAvailabilityV1Controller(config)
    private val getSingleExperienceAvailabilityController = GetSingleExperienceAvailabilityController(config)

    override fun getExperienceAvailability(request: GetExperienceAvailabilityPayload): HttpResponse<ExperienceAvailabilityResponse> =
        getExperienceAvailabilityController.execute(request)

    override fun getExperienceAvailabilityV1(): HttpResponse<ExperienceAvailabilityResponse> =
        getExperienceAvailabilityV1Controller.execute(EmptyParameters)

    override fun getSingleExperienceAvailability(request: GetSingleExperienceAvailabilityPayload): HttpResponse<SingleExperienceAvailabilityResponse> =
        getSingleExperienceAvailabilityController.execute(request)
}
