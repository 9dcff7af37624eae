/*
 * Describes whether one attraction or show is available, and gives its next available time as a
 * time of day with no date.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalTime

data class ExperienceAvailability(
    val id: String?,
    val type: Type?,
    val name: String?,
    val available: Boolean?,
    val nextAvailableTime: LocalTime?
) {
    enum class Type {
        ATTRACTION,
        ENTERTAINMENT
    }
}
