/*
 * Carries one park's hours display values; the extra hours text and its schedule type may both be
 * null.
 */
package com.evtetec.wdpro.facilityui.model.brivania

import com.evtetec.wdpro.facility.model.Schedule

data class DashboardParkHourItem(
    val facilityId: String,
    val parkName: String,
    val image: Int,
    val openHours: String,
    val extraMagicHours: String?,
    val extraMagicHoursType: Schedule.ScheduleType?
)
