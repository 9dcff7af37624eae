/*
 * Checks CalendarUtils on GregorianCalendar values built by day(). There the month is the
 * zero-based Calendar constant and minutes are always zero.
 */
package calendar

import app.calendar.DateRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class CalendarUtilsTest {

    /**
     * The hour defaults to midnight.
     */
    private fun day(year: Int, month: Int, day: Int, hour: Int = 0) =
        GregorianCalendar(year, month, day, hour, 0)

    @Test
    fun aRangeHoldsBothOfItsEndDaysWhateverTheTime() {
        // The range starts at 15:00 and ends at 09:00. Still, 08:00 on the first day and 23:00 on
        // the last are inside, so the range holds whole days.
        val range = DateRange(day(2026, Calendar.MARCH, 1, 15), day(2026, Calendar.MARCH, 3, 9))
        assertTrue(CalendarUtils.isDateInRange(range, day(2026, Calendar.MARCH, 1, 8)))
        assertTrue(CalendarUtils.isDateInRange(range, day(2026, Calendar.MARCH, 3, 23)))
        assertFalse(CalendarUtils.isDateInRange(range, day(2026, Calendar.FEBRUARY, 28, 23)))
        assertFalse(CalendarUtils.isDateInRange(range, day(2026, Calendar.MARCH, 4)))
    }

    @Test
    fun daysBetweenCountsAcrossTheYearInEitherOrder() {
        // December 30 to January 2 is three days (31, 1, 2), counted across the year boundary.
        assertEquals(3, CalendarUtils.daysBetween(day(2023, Calendar.DECEMBER, 30), day(2024, Calendar.JANUARY, 2)))
        assertEquals(3, CalendarUtils.daysBetween(day(2024, Calendar.JANUARY, 2), day(2023, Calendar.DECEMBER, 30)))
    }
}
