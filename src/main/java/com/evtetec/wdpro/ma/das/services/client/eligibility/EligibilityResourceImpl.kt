/*
 * Backs each eligibility call with its own controller, both built from the same configuration.
 * Each method forwards its payload unchanged to that controller's execute and returns the HTTP
 * response as is.
 */
package com.evtetec.wdpro.ma.das.services.client.eligibility

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.GuestEligibilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.UserEligibility
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class EligibilityResourceImpl(
    config: ControllerConfiguration
) : EligibilityResource {

    /**
     * Both controllers are built once when this object is constructed and then reused for every
     * later call.
     */
    private val getGuestsEligibilityController = GetGuestsEligibilityController(config)
    private val getUserEligibilityController = GetUserEligibilityController(config)

    override fun getGuestsEligibility(request: GetGuestsEligibilityPayload): HttpResponse<GuestEligibilityResponse> =
        getGuestsEligibilityController.execute(request)

    override fun getUserEligibility(request: GetUserEligibilityPayload): HttpResponse<UserEligibility> =
        getUserEligibilityController.execute(request)
}
