/*
 * Wraps a single ExperienceAvailabilityV2, whose name and next times may be null.
 */
package com.evtetec.wdpro.ma.das.services.models

data class SingleExperienceAvailabilityResponseV2(
    val experience: ExperienceAvailabilityV2
)
