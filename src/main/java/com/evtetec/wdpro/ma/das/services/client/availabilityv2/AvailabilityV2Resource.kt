package com.evtetec.wdpro.ma.das.services.client.availabilityv2

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV2

/**
 * Client for the v2 availability endpoints. Every call returns the whole HttpResponse rather than
 * just the body. The single-experience call uses a different response type than the two list
 * calls.
 */
interface AvailabilityV2Resource {

    /**
     * Retrieves the availability details of a single experience inside a given park.
     */
    fun getExperienceAvailabilityForPark(request: GetExperienceAvailabilityForParkPayload):
        HttpResponse<SingleExperienceAvailabilityResponseV2>

    /**
     * Retrieves the availability information of all experiences.
     */
    fun getExperiencesAvailability(): HttpResponse<ExperienceAvailabilityResponseV2>

    /**
     * Retrieves the availability information of all experiences in a given park.
     */
    fun getExperiencesAvailabilityForPark(request: GetExperiencesAvailabilityForParkPayload):
        HttpResponse<ExperienceAvailabilityResponseV2>
}
