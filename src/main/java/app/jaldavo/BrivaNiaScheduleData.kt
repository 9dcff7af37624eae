/*
 * Serializable holder pairing a last-update string with an optional list of schedules.
 */
package app.jaldavo

import java.io.Serializable

data class BrivaNiaScheduleData(
    private val lastUpdate: String? = null,
    val schedules: List<BrivaNiaSchedule>? = null
) : Serializable
