/*
 * Describes the user-eligibility GET call, where the user id is the only input and is placed in
 * the path.
 */
package com.evtetec.wdpro.ma.das.services.client.eligibility

import com.evtetec.wdpro.ma.das.services.models.response.UserEligibility
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

class GetUserEligibilityController(
    config: ControllerConfiguration
) : BaseController<GetUserEligibilityPayload, UserEligibility>(config) {

    /**
     * The userId is run through httpEncode before being inserted between the users and eligibility
     * segments.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetUserEligibilityPayload): String =
        "api/v1/users/${parameters.pathParameters.userId.httpEncode()}/eligibility"

    /**
     * This class overrides no query map, so whatever BaseController supplies by default is used.
     */
    override fun getRestRequestType(): RestRequestType.Get<UserEligibility> =
        RestRequestType.Get(UserEligibility::class.java)
}
