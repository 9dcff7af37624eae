/*
 * Wraps a single ExperienceAvailability value under the experience field.
 */
package com.evtetec.wdpro.ma.das.services.models

data class SingleExperienceAvailabilityResponse(
    val experience: ExperienceAvailability
)
