/*
 * Serves each availability call by passing it to a dedicated controller, one per endpoint. All
 * three controllers are built once from the configuration given to the constructor. A request
 * payload goes unchanged into the matching controller's execute, and that controller's HTTP
 * response is returned as is.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv2

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

internal class AvailabilityV2ResourceImpl(config: ControllerConfiguration)
    : AvailabilityV2Resource {

    /**
     * Created at construction and reused for every call, so all requests through this instance
     * share one configuration.
     */
    private val getExperienceAvailabilityForParkController =
        GetExperienceAvailabilityForParkController(config)

    private val getExperiencesAvailabilityController =
        GetExperiencesAvailabilityController(config)

    private val getExperiencesAvailabilityForParkController =
        GetExperiencesAvailabilityForParkController(config)

    override fun getExperienceAvailabilityForPark(request: GetExperienceAvailabilityForParkPayload):
        HttpResponse<SingleExperienceAvailabilityResponseV2> =
        getExperienceAvailabilityForParkController.execute(request)

    /**
     * Passes Unit because this controller's payload type is Unit; the path it builds takes nothing
     * from it.
     */
    override fun getExperiencesAvailability(): HttpResponse<ExperienceAvailabilityResponseV2> =
        getExperiencesAvailabilityController.execute(Unit)

    override fun getExperiencesAvailabilityForPark(
        request: GetExperiencesAvailabilityForParkPayload): HttpResponse<ExperienceAvailabilityResponseV2> =
        getExperiencesAvailabilityForParkController.execute(request)
}
