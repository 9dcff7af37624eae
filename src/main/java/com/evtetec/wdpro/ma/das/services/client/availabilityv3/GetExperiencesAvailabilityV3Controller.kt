/*
 * Describes the availability GET call by overriding the hooks BaseController uses: a path built
 * from the experience id, a response class, and a query map of guest ids. Each hook reads only the
 * payload it is given, so one controller can serve any number of requests.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv3

import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV3
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.commons.joinWithCommas
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

class GetExperiencesAvailabilityV3Controller(
    config: ControllerConfiguration
) : BaseController<GetExperiencesAvailabilityPayload, SingleExperienceAvailabilityResponseV3>(config) {

    /**
     * The experience id passes through httpEncode before it is put into the path. The declaration
     * exposes the UnsupportedEncodingException that encoding may raise to Java callers.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetExperiencesAvailabilityPayload): String =
        "api/v3/availability/experiences/${parameters.pathParameters.experienceId.httpEncode()}"

    override fun getRestRequestType(): RestRequestType.Get<SingleExperienceAvailabilityResponseV3> =
        RestRequestType.Get(SingleExperienceAvailabilityResponseV3::class.java)

    /**
     * Every id in the guestIds list is collapsed into one value by joinWithCommas, so the map has
     * exactly two entries whatever the list size. For example, ["a","b"] becomes a single guestIds
     * entry.
     */
    override fun getQueryParametersMap(parameters: GetExperiencesAvailabilityPayload): Map<String, String?> =
        mapOf(
            "primaryGuestId" to parameters.queryParameters.primaryGuestId,
            "guestIds" to parameters.queryParameters.guestIds.joinWithCommas()
        )
}
