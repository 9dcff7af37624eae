/*
 * Declares the party lookup: given a payload naming a user, return the HTTP response carrying a
 * PartyResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.party

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.PartyResponse

interface PartyResource {

    fun getParties(request: GetPartiesPayload) : HttpResponse<PartyResponse>

}
