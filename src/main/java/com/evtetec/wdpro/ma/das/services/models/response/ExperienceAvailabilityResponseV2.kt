/*
 * Has the same wrapper shape as ExperienceAvailabilityResponse, but its entries are
 * ExperienceAvailabilityV2.
 */
package com.evtetec.wdpro.ma.das.services.models.response

data class ExperienceAvailabilityResponseV2(
    val experiences: List<ExperienceAvailabilityV2>?
)
