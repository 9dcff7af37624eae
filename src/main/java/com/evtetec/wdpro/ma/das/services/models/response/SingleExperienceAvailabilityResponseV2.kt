package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property experience Availability as per the request.
 */

data class SingleExperienceAvailabilityResponseV2(
    val experience: ExperienceAvailabilityV2?
)
