/*
 * Builds the GET request for the availability of all experiences, using a fixed path because its
 * Unit payload carries no data.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv2

import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

internal class GetExperiencesAvailabilityController(config: ControllerConfiguration) :
    BaseController<Unit, ExperienceAvailabilityResponseV2>(config) {

    override fun endpoint(parameters: Unit): String =
        "api/v2/availability/experiences"

    /**
     * The response class matches the second type argument given to BaseController.
     */
    override fun getRestRequestType() =
        RestRequestType.Get(ExperienceAvailabilityResponseV2::class.java)
}
