/*
 * Builds locale-aware labels for a date picker, using the first locale in the context's resource
 * configuration. It turns epoch milliseconds into Calendar objects, formats dates, weekdays and
 * month names with SimpleDateFormat, and lists the months and years selectable between a minimum
 * and a maximum date. getMonthsInRange indexes the list from getMonthNames directly with Calendar
 * month values 0 to 11, so that list must stay twelve names in January-to-December order.
 */
package datepicker

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {
    fun toCalendar(time: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar
    }

    fun formatDate(calendar: Calendar, format: String, context: Context): String {
        return SimpleDateFormat(format, getLocale(context)).format(calendar.time)
    }

    fun formatWeekday(calendar: Calendar, context: Context): String {
        return SimpleDateFormat("EEEE", getLocale(context)).format(calendar.time)
    }

    /**
     * Names come in Sunday-first order whatever the locale's first weekday is, and the five-letter
     * pattern gives the narrow form of each name.
     */
    fun getWeekdayNames(context: Context): List<String> {
        val weekDayFormat = SimpleDateFormat("EEEEE", getLocale(context))
        val calendar = Calendar.getInstance()
        val weekDayNames = mutableListOf<String>()
        arrayOf(
            Calendar.SUNDAY,
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY
        ).forEach {
            // Setting the weekday keeps the calendar in its current week, so each format call sees
            // the requested day.
            calendar[Calendar.DAY_OF_WEEK] = it
            weekDayNames.add(weekDayFormat.format(calendar.time))
        }
        return weekDayNames
    }

    fun getLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return locales.get(0) // locale of primary language
    }

    fun getMonthNames(context: Context): List<String> {
        val monthNames = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        // Stepping with add clamps the day of month, so Jan 31 becomes Feb 28 or 29 instead of
        // rolling into March and skipping a name.
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        // iterate until december
        for (monthIndex in Calendar.JANUARY..Calendar.DECEMBER) {
            monthNames.add(formatMonth(calendar, context))
            calendar.add(Calendar.MONTH, 1)
        }
        return monthNames
    }


    /**
     * The first matching case wins. Minimum and maximum in the same year give the months between
     * them, so March to May 2023 gives three names. Otherwise a minimum in the current year gives
     * its month to December, a maximum in the current year gives January to its month, and
     * anything else gives all twelve.
     */
    fun getMonthsInRange(
        minDate: Calendar,
        maxDate: Calendar,
        currentDate: Calendar,
        context: Context
    ): List<String> {
        val visibleMonthIndices = mutableListOf<Int>()
        when {
            minDate[Calendar.YEAR] == maxDate[Calendar.YEAR] -> {
                for (month in minDate[Calendar.MONTH]..maxDate[Calendar.MONTH]) {
                    visibleMonthIndices.add(month)
                }
            }
            minDate[Calendar.YEAR] == currentDate[Calendar.YEAR] -> { // same year as current date --> show all months from min date month and after
                for (month in minDate[Calendar.MONTH]..Calendar.DECEMBER) {
                    visibleMonthIndices.add(month)
                }
            }
            maxDate[Calendar.YEAR] == currentDate[Calendar.YEAR] -> { // max date in current year --> show all months from the beginning to the max month
                for (month in Calendar.JANUARY..maxDate[Calendar.MONTH]) {
                    visibleMonthIndices.add(month)
                }
            }
            else -> { // neither min nor max date in the current year --> show every month
                return getMonthNames(context)
            }
        }
        val validMonthsInRange = mutableListOf<String>()
        val allMonths = DateFormatter.getMonthNames(context)
        visibleMonthIndices.forEach {
            validMonthsInRange.add(allMonths[it])
        }
        return validMonthsInRange
    }

    fun formatMonth(calendar: Calendar, context: Context): String {
        return SimpleDateFormat("MMMM", getLocale(context)).format(calendar.time)
    }

    /**
     * Both ends are included, so 2022 to 2024 gives three years, and an inverted range gives an
     * empty list.
     */
    fun getYearsInRange(minDate: Calendar, maxDate: Calendar): List<Int> {
        val years = mutableListOf<Int>()
        for (year in minDate[Calendar.YEAR]..maxDate[Calendar.YEAR]) {
            years.add(year)
        }
        return years
    }
}
