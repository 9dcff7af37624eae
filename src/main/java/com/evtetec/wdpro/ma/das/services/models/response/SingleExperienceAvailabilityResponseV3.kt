/*
 * Holds one experience's availability as nullable fields, except the required flag on whether it
 * ends before park close.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalDateTime

data class SingleExperienceAvailabilityResponseV3(
    val id: String?,
    val type: Type?,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val showTimeSchedule: ShowTimeSchedule?,
    val experienceEndsBeforeParkClose: Boolean,
) {
    enum class Type {
        ATTRACTION, ENTERTAINMENT
    }

    /**
     * Unlike the outer times, both schedule times are non-null.
     */
    data class ShowTimeSchedule(
        val startDateTime: LocalDateTime,
        val endDateTime: LocalDateTime,
    )
}
