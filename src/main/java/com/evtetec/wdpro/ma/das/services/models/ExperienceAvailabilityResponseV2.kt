/*
 * Wraps a list of ExperienceAvailabilityV2 entries as one response object.
 */
package com.evtetec.wdpro.ma.das.services.models

data class ExperienceAvailabilityResponseV2(
    val experiences: List<ExperienceAvailabilityV2>
)
