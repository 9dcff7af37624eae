/*
 * Display row for one park's hours, with optional extra hours and their schedule type.
 */
package app.jaldavo

import com.evtetec.wdpro.facility.model.Schedule

data class DashboardParkHourItem(
    val facilityId: String,
    val parkName: String,
    val image: Int,
    val openHours: String,
    val extraMagicHours: String?,
    val extraMagicHoursType: Schedule.ScheduleType?
)
