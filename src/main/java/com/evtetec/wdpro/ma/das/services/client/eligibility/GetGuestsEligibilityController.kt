/*
 * Describes the guests-eligibility GET call. The endpoint is fixed, so every request detail
 * travels in the query map built from the payload. BaseController receives the path, response
 * class and parameters through these overrides.
 */
package com.evtetec.wdpro.ma.das.services.client.eligibility

import com.evtetec.wdpro.ma.das.services.models.response.GuestEligibilityResponse
import com.evtetec.wdpro.ma.services.commons.joinWithCommas
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class GetGuestsEligibilityController(
    config: ControllerConfiguration
) : BaseController<GetGuestsEligibilityPayload, GuestEligibilityResponse>(config) {

    /**
     * The path never depends on the payload. Requests differ only by their query values.
     */
    override fun endpoint(parameters: GetGuestsEligibilityPayload): String =
        "api/v1/eligibility"

    override fun getRestRequestType(): RestRequestType.Get<GuestEligibilityResponse> =
        RestRequestType.Get(GuestEligibilityResponse::class.java)

    /**
     * Four entries are always sent. Only guestIds is transformed, joined by joinWithCommas into
     * one value, while the other three strings pass through unchanged.
     */
    override fun getQueryParametersMap(parameters: GetGuestsEligibilityPayload): Map<String, String?> =
        mapOf(
            "guestIds" to parameters.queryParameters.guestIds.joinWithCommas(),
            "primaryGuestId" to parameters.queryParameters.primaryGuestId,
            "experienceId" to parameters.queryParameters.experienceId,
            "parkId" to parameters.queryParameters.parkId
        )
}
