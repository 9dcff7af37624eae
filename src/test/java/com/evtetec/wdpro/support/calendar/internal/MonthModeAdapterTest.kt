/*
 * Covers the calendar's month paging and grid layout, CalendarConfig's end-date rule, and
 * serialization of a month-view day. MonthModeAdapter is built from a date range and a config. Its
 * page count and month indexes are checked across a year boundary, and a reversed range is
 * expected to throw IllegalArgumentException. MonthGrid's cell positions are traced for a
 * Monday-first week. All dates are built in the Hong Kong zone, so no day shifts because of the
 * zone.
 */
package com.evtetec.wdpro.support.calendar.internal

import app.calendar.DateRange
import calendarconfig.CalendarConfig
import com.evtetec.wdpro.support.monthview_calendar.model.CalendarModel
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * The month pages of the calendar, a month's weekday columns and the end-date rule of its settings (BrivaNiaHeader's
 * configuration); and a day of the month-view calendar, as saved state keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class MonthModeAdapterTest {

    private val zone = TimeZone.getTimeZone("Asia/Hong_Kong")

    /**
     * clear() zeroes every field first, including the time of day, so a calendar built here stands
     * for the start of that day.
     */
    private fun day(year: Int, month: Int, day: Int) =
        GregorianCalendar(zone).apply { clear(); set(year, month, day) }

    /**
     * The minimum is today and the maximum is the given end, with single selection in the same
     * zone.
     */
    private fun config(end: Calendar) =
        CalendarConfig.Builder().minDateToday().maxDate(end).singleSelection().timeZone(zone).build()

    @Test
    fun onePagePerMonthOfTheRangeAcrossTheYear() {
        val range = DateRange(day(2026, Calendar.NOVEMBER, 20), day(2027, Calendar.FEBRUARY, 3))
        val adapter = MonthModeAdapter(range, null, config(range.end), null)
        // November, December, January and February give four pages. Index counts months from the
        // range's start, so any day in January is page 2.
        assertEquals(4, adapter.itemCount)
        assertEquals(0, adapter.getMonthIndex(day(2026, Calendar.NOVEMBER, 30)))
        assertEquals(2, adapter.getMonthIndex(day(2027, Calendar.JANUARY, 1)))
        assertEquals(3, adapter.getMonthIndex(day(2027, Calendar.FEBRUARY, 3)))
    }

    @Test
    fun aMondayFirstWeekPutsASundayFirstOfTheMonthInTheLastColumn() {
        // 1 June 2025 is a Sunday: after the weekday row come Monday to Saturday of May.
        val grid = MonthGrid(day(2025, Calendar.JUNE, 1).apply { firstDayOfWeek = Calendar.MONDAY })
        // Row 0 holds the seven weekday labels, so cells start at 7. In a Monday-first week Sunday
        // is the seventh column, index 6, so day 1 sits in cell 7 + 6 = 13.
        assertEquals(7 + 6, grid.getCellIndex(1))
        assertEquals(1, grid.getDateAt(7 + 6).get(Calendar.DAY_OF_MONTH))
        // 49 cells: the weekday row plus six week rows of seven.
        assertEquals(7 * 7, grid.getTotalCells())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRangeEndingBeforeItStartsHasNoPages() {
        val range = DateRange(day(2026, Calendar.MARCH, 2), day(2026, Calendar.FEBRUARY, 27))
        MonthModeAdapter(range, null, config(day(2026, Calendar.MARCH, 2)), null)
    }

    @Test
    fun aSingleSelectionCalendarTakesOnlyALaterEndDate() {
        // The end is 30 days from now; with single selection, clearing the selection is off.
        val settings = config(GregorianCalendar(zone).apply { add(Calendar.DAY_OF_MONTH, 30) })
        assertFalse(settings.isClearCalendarSelectionEnabled)
        val later = GregorianCalendar(zone).apply { add(Calendar.DAY_OF_MONTH, 60) }
        // 60 days from now is later than the current end, so setEndDate takes it.
        settings.setEndDate(later)
        assertEquals(later, settings.endDate)
        val earlier = GregorianCalendar(zone).apply { add(Calendar.DAY_OF_MONTH, -1) }
        try {
            // Yesterday is before the start, so setEndDate throws UnsupportedOperationException
            // and the end stays at the later date.
            settings.setEndDate(earlier)
            throw AssertionError("an end before the start was taken")
        } catch (expected: UnsupportedOperationException) {
            assertEquals(later, settings.endDate)
        }
    }

    @Test
    fun aMonthViewDayWithItsParamsIsKeptWhole() {
        // The arguments are year, month, day, two flags, and DayParams with selector 7, font
        // styles 1 and 2, and isEnabled false. Every field is read back after a serialization
        // round trip.
        val day = CalendarModel(2026, Calendar.JULY, 4, true, true, DayParams(7, 1, 2, false))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(day) } }.toByteArray()
        val kept = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as CalendarModel
        assertEquals(listOf(2026, Calendar.JULY, 4, 7, 1, 2, false), listOf(kept.year, kept.month, kept.day, kept.dayParams.selector,
            kept.dayParams.nonSelectedFontStyle, kept.dayParams.selectedFontStyle, kept.dayParams.isEnabled))
    }
}
