/*
 * Implements PartyResource by passing each getParties call to one GetPartiesController, which is
 * built once from the given configuration and reused for every request.
 */
package com.evtetec.wdpro.ma.das.services.client.party

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.PartyResponse
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class PartyResourceImpl(config: ControllerConfiguration) : PartyResource {
    private val getPartiesController = GetPartiesController(config)

    override fun getParties(request: GetPartiesPayload): HttpResponse<PartyResponse> {
        return getPartiesController.execute(request)
    }
}
