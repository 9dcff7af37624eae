/*
 * Declares the client contract for three availability lookups: every experience in one park,
 * experiences with no park given, and one experience in one park, each returning a typed
 * HttpResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.availability

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponse

interface AvailabilityResource {

    fun getExperienceAvailability(request: GetExperienceAvailabilityPayload): HttpResponse<ExperienceAvailabilityResponse>

    fun getExperienceAvailabilityV1(): HttpResponse<ExperienceAvailabilityResponse>

    fun getSingleExperienceAvailability(request: GetSingleExperienceAvailabilityPayload): HttpResponse<SingleExperienceAvailabilityResponse>
}
