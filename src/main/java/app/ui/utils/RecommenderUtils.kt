/*
 * Static recommender helpers. They derive a status and a per-day status key for virtual-queue
 * itinerary items. They look up a park's operating hours through ScheduleProvider to decide
 * whether it opens later today. They also turn itinerary guests into a deduplicated LinkedGuest2
 * list. getMultipleStatusKey builds on getMultiplePassStatus, and isOperatingLater builds on
 * findOperatingSchedule.
 */
package app.ui.utils

import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.itinerary.GuestName
import app.itinerary.ItineraryItem2
import app.itinerary.LinkedGuest
import app.itinerary.LinkedGuest2
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import schedule.ScheduleProvider

class RecommenderUtils {
    companion object {
        fun getMultiplePassStatus(itineraryItem: ItineraryItem2): ItineraryStatus? {
            // Items that are not virtual-queue items have no status.
            if (itineraryItem.itemType != ItineraryItem2.ItemType.VQ) return null

            val arrivalPosition = itineraryItem.vqPosition
            val conflict = itineraryItem.conflict
            val multardPosition = itineraryItem.vqPosition
            val upcoming = itineraryItem.multipleQueuesUpcoming

            // Only the multipleQueuesUpcoming flag decides the result; both false and null give
            // OpenMultiple.
            return when {
                upcoming == true -> ItineraryStatus.UpcomingMultiple
                else -> ItineraryStatus.OpenMultiple
            }
        }

        fun getMultipleStatusKey(itineraryItem: ItineraryItem2, time: DateUtils): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Formats the current day of time.calendar as yyyy-MM-dd.
            val nowKey = dateFormat.format(time.calendar.time)
            val eventTime = itineraryItem.conflict

            val status = getMultiplePassStatus(itineraryItem)
            val timeBlock = when {
                status == ItineraryStatus.Expired -> "expired"
                status == ItineraryStatus.Released -> "released"
                else -> "now"
            }

            // The key is that day, then ";multiple;", then the time block.
            return "$nowKey;multiple;$timeBlock"
        }
        fun findOperatingSchedule(
            facilityManager: ScheduleProvider,
            date: Date,
            parkId: String
        ): Pair<Long, Long>? {
            // Takes the first OPERATING schedule whose facilityId contains parkId. The match is by
            // containment, not equality.
            val resort = facilityManager.getSchedules(date)
                .firstOrNull {
                    it.type == Schedule.ScheduleType.OPERATING && it.facilityId.contains(parkId)
                }

            // Returns opening and closing times in milliseconds, or null when the date has no
            // matching schedule.
            return resort?.let { Pair(it.startDate, it.endDate) }
        }

        fun isOperatingLater(
            parkId: String,
            facilityManager: ScheduleProvider,
            time: DateUtils
        ): Boolean {
            val calendar = time.calendar
            calendar.timeZone = time.timeZone
            val today = calendar.time
            // Cuts the id at ";entityType=": "123;entityType=park" becomes "123", and an id
            // without that marker is used whole.
            val parkKey = parkId.substringBefore(";entityType=")
            val openDate = findOperatingSchedule(
                facilityManager = facilityManager,
                date = today,
                parkId = parkKey
            )?.let { Date(it.first) }
            // True only when a schedule exists and its opening time is after now; a missing
            // schedule or a park that is already open gives false.
            return openDate?.after(today) ?: false
        }

        fun buildRecommenderGuests(
            itineraryEntities: List<ItineraryItem>,
            recommenderThemer: RecommenderThemer,
            ownerSwid: String?
        ): List<LinkedGuest> {
            // Collects every guest of every item, drops guests with neither xid nor swid, keeps
            // the first guest per key, and maps each one to LinkedGuest2.
            return itineraryEntities.flatMap {
                it.guests
            }.filter {
                it.xid != null ||
                        it.swid != null
            }.distinctBy {
                // The key is xid when present, so a guest listed once with an xid and once with
                // only a swid yields two entries.
                if (it.xid != null) it.xid else it.swid
            }.map { guest ->
                val backgroundImageType =
                    when(guest.age) {
                        0 ->
                            BackgroundImageType.BackgroundBackgroundImageUrl
                        in 1..17 ->
                            null
                        else -> BackgroundImageType.BackgroundBackgroundImageUrl
                    }
                LinkedGuest2(
                    id = if (guest.xid != null) guest.xid else guest.swid!!,
                    name = GuestName(
                        first = guest.firstName ?: "",
                        last = guest.lastName ?: "",
                        full = (guest.firstName ?: "") + " " + (guest.lastName ?: ""),
                    ),
                    isSelected = guest.swid == ownerSwid,
                    guestAge = guest.age.toString()
                )
            }.toList()
        }
    }

}
