/*
 * Immutable availability record for one experience; the name and the next start and end times may
 * each be null, while id, type and the available flag are required.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalDateTime

data class ExperienceAvailabilityV2(
    val id: String,
    val type: Type,
    val name: String?,
    val available: Boolean,
    val nextAvailableStartDateTime: LocalDateTime?,
    val nextAvailableEndDateTime: LocalDateTime?
) {

    enum class Type {
        ATTRACTION, ENTERTAINMENT
    }

}
