/*
 * Wraps the list of experience availabilities in one response object.
 */
package com.evtetec.wdpro.ma.das.services.models

data class ExperienceAvailabilityResponse(
    val experiences: List<ExperienceAvailability>
)
