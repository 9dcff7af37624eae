/*
 * Declares the single call for fetching one experience's availability for a primary guest and a
 * group of guests.
 */
package com.evtetec.wdpro.ma.das.services.client.availabilityv3

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV3

interface AvailabilityV3Resource {
    fun getExperiencesAvailability(request: GetExperiencesAvailabilityPayload): HttpResponse<SingleExperienceAvailabilityResponseV3>
}
