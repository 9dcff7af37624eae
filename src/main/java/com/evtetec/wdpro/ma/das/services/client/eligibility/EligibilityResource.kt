/*
 * Declares two eligibility lookups. One checks a set of guests against an experience and park. The
 * other fetches eligibility for one user by id.
 */
package com.evtetec.wdpro.ma.das.services.client.eligibility

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.GuestEligibilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.UserEligibility

interface EligibilityResource {

    fun getGuestsEligibility(request: GetGuestsEligibilityPayload): HttpResponse<GuestEligibilityResponse>

    fun getUserEligibility(request: GetUserEligibilityPayload): HttpResponse<UserEligibility>
}
