/*
 * Puts one experience's id and type, with non-null start and end times, directly on the response.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalDateTime

data class SingleExperienceAvailabilityResponseV3(
    val id: String,
    val type: Type,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
) {
    /**
     * This enum is separate from ExperienceAvailabilityV2.Type, though both hold the same two
     * constants.
     */
    enum class Type {
        ATTRACTION, ENTERTAINMENT
    }
}
