/*
 * Holds one facility's availability: whether it is available now, its next start and end times as
 * zone-less LocalDateTime values, an optional V3 show-time schedule, and whether it ends before
 * park close.
 */
package com.evtetec.wdpro.ma.das.domain.model

import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV3
import java.time.LocalDateTime

data class DasExperienceAvailabilityResponse(
    val facilityId: String,
    val type: String,
    val available: Boolean,
    val nextAvailableStartDateTime: LocalDateTime,
    val nextAvailableEndDateTime: LocalDateTime,
    val showTimeSchedule: SingleExperienceAvailabilityResponseV3.ShowTimeSchedule?,
    val experienceEndsBeforeParkClose: Boolean
)
