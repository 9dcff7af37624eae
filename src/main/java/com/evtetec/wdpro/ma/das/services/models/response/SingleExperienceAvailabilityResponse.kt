package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property experience Availability as per the request.
 */

data class SingleExperienceAvailabilityResponse(
    val experience: ExperienceAvailability?
)
