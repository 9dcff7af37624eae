/*
 * Builds a CalendarConfig for a single-selection date picker, from today to thirty days ahead in
 * one time zone. It applies the config to a picker view and selects a date three days ahead. The
 * test passes if none of these calls throws and the adapter gives no days.
 */
package calendarconfig

import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.support.calendar.DisneyCalendarView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/** The park hours header's date picker: a calendar of plain dates, no category data given. */
@RunWith(RobolectricTestRunner::class)
class CalendarConfigTest {

    @Test
    fun theDatePickerTakesASettingWithoutCategoryData() {
        val zone = TimeZone.getTimeZone("Asia/Hong_Kong")
        // The end date is built in the same zone the config is given.
        val end = GregorianCalendar(zone).apply { add(Calendar.DAY_OF_MONTH, 30) }
        val settings = CalendarConfig.Builder().minDateToday().maxDate(end).singleSelection().timeZone(zone).build()

        val picker = DisneyCalendarView(ApplicationProvider.getApplicationContext(), null)
        picker.applyConfiguration(settings)
        picker.setSelectedDate(GregorianCalendar(zone).apply { add(Calendar.DAY_OF_MONTH, 3) })

        // With no category data the adapter returns no days for a null argument.
        assertTrue(settings.adapter.getDays(null).isEmpty())
    }
}
