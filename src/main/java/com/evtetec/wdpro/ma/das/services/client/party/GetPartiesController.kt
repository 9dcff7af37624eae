/*
 * Builds the GET request that fetches a user's parties: the base controller expects a
 * PartyResponse body and takes its relative path from endpoint, which encodes the payload's user
 * id.
 */
package com.evtetec.wdpro.ma.das.services.client.party

import com.evtetec.wdpro.ma.das.services.models.response.PartyResponse
import com.evtetec.wdpro.ma.services.commons.httpEncode
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import java.io.UnsupportedEncodingException

class GetPartiesController(
    config: ControllerConfiguration
) : BaseController<GetPartiesPayload, PartyResponse>(config) {

    override fun getRestRequestType(): RestRequestType.Get<PartyResponse> {
        return RestRequestType.Get(PartyResponse::class.java)
    }

    @Throws(UnsupportedEncodingException::class)
    override fun endpoint(parameters: GetPartiesPayload): String {
        // The id is passed through httpEncode before it goes into the path, so an encoding failure
        // surfaces as the declared UnsupportedEncodingException.
        val userId = parameters.pathParameters.userId.httpEncode()
        return  "api/v1/users/$userId/parties"
    }
}
