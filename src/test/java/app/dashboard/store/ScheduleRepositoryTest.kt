/*
 * Checks ScheduleRepository's queries over one today document and one calendar document. The today
 * document groups schedule entries under each facility's id. The calendar document for a day holds
 * that day's hours under "brivaNia", along with its refurbishments and private events. The
 * repository is given a Hong Kong DateUtils, so a queried Date resolves to a day in that zone.
 */
package app.dashboard.store

import app.config3.MobileFeature
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Park hours as FinderModule's ScheduleSource reads them for the hours card and the park-hours
 * screens: today's schedules of each facility (today channel) and a calendar day's hours,
 * refurbishments and private events (calendar channel, one document a day, "dd-MM").
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.TODAY, MobileFeature.CALENDAR))

    /**
     * Adds the channels entry, so each document belongs to the channel it is saved for.
     */
    private fun save(id: String, channel: String, properties: Map<String, Any>) =
        db.manager.getDatabase().defaultCollection.save(MutableDocument(id, properties + ("channels" to listOf(channel))))

    /**
     * Builds a stored schedule entry with its four fields, with times written as hour and minute
     * strings.
     */
    private fun schedule(facilityId: String, type: String, start: String, end: String) =
        mapOf("facilityId" to facilityId, "type" to type, "startTime" to start, "endTime" to end)

    @Test
    fun todaysHoursComeByFacilityAndACalendarDayByKind() {
        // The park has two schedules and the castle has one, which gives three schedules in all
        // for today.
        save("hkdl.today.1_0.theme-park", "hkdl.today.1_0", mapOf("id" to "theme-park", "facilities" to mapOf(
            "park" to listOf(schedule("park", "Operating", "10:00", "20:00"), schedule("park", "Early Entry", "09:30", "10:00")),
            "castle" to listOf(schedule("castle", "Refurbishment", "00:00", "23:59")))))
        // The id "05-03" is the day and then the month, so this is the fifth of March's document.
        // Its only hours entry opens at 10:30.
        save("hkdl.calendar.1_0.05-03", "hkdl.calendar.1_0", mapOf("id" to "05-03",
            "brivaNia" to listOf(schedule("park", "Operating", "10:30", "21:00")),
            "refurbishments" to listOf(schedule("castle", "Refurbishment", "00:00", "23:59")),
            "privateEvents" to emptyList<Any>()))
        val time = DateUtils(TimeZone.getTimeZone("Asia/Hong_Kong"))
        val repository = ScheduleRepository(db.manager, time, MobileFeature.TODAY, MobileFeature.CALENDAR)

        // Schedules for one facility keep their stored order, and the type strings "Operating" and
        // "Early Entry" map to their enum values.
        assertEquals(listOf(ScheduleType.OPERATING to "20:00", ScheduleType.EARLY_ENTRY to "10:00"),
            repository.getSchedulesById("park").map { it.type to it.endTime })
        // getSchedules gathers every facility's entries: 2 for the park plus 1 for the castle
        // gives 3.
        assertEquals(3, repository.getSchedules().size)
        // Of today's theme-park schedules, only the castle's entry is a refurbishment.
        assertEquals(listOf("castle"), repository.getSchedulesByType(Facility.FacilityDataType.THEME_PARK).filter {
            it.type == ScheduleType.REFURBISHMENT }.map { it.facilityId })

        // GregorianCalendar months count from zero, so 2 is March. At noon in Hong Kong, the
        // instant falls on the fifth in that zone.
        val fifthOfMarch = GregorianCalendar(2027, 2, 5, 12, 0).apply { timeZone = TimeZone.getTimeZone("Asia/Hong_Kong") }.time
        // getSchedulesOn reads the day's brivaNia list, whose only entry starts at 10:30.
        assertEquals(listOf("10:30"), repository.getSchedulesOn(fifthOfMarch).map { it.startTime })
        // getSchedulesFrom returns the castle, the facility of the day's refurbishment entry.
        assertEquals(listOf("castle"), repository.getSchedulesFrom(fifthOfMarch).map { it.facilityId })
        // getSchedulesUntil returns nothing for this day, whose privateEvents list is empty.
        assertTrue(repository.getSchedulesUntil(fifthOfMarch).isEmpty())
        // the next day's hours are its own document's (the stand-in serves the coming weeks' days), not this one's
        assertTrue(repository.getSchedulesOn(GregorianCalendar(2027, 2, 6, 12, 0).time).none { it.startTime == "10:30" })
    }
}
