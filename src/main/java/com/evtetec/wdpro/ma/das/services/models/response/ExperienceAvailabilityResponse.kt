/*
 * Wraps a list of experience availabilities, and the list itself may be null.
 */
package com.evtetec.wdpro.ma.das.services.models.response

data class ExperienceAvailabilityResponse(
    val experiences: List<ExperienceAvailability>?
)
