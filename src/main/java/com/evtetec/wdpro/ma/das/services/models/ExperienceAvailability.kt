/*
 * Availability of one attraction or entertainment item; the name and nextAvailableTime may be
 * null, and that time carries no date.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalTime

data class ExperienceAvailability(
    val id: String,
    val type: Type,
    val name: String?,
    val available: Boolean,
    val nextAvailableTime: LocalTime?
) {
    enum class Type {
        ATTRACTION,
        ENTERTAINMENT
    }
}
