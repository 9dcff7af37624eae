/*
 * Date extension helpers: converting to Calendar, shifting between time zones by raw offset,
 * counting whole days, parsing without throwing, and defaulting through the app's DateUtils.
 */
package app.ui.utils

import com.evtetec.wdpro.commons.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Uses raw offsets only, so daylight-saving shifts are ignored; from a zone at 0 to a zone at +1h
 * the result is -3,600,000 ms.
 */
private fun rawOffsetDifference(
    oldZone: TimeZone,
    newZone: TimeZone
): Int = oldZone.rawOffset - newZone.rawOffset

fun Date.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun Date.toTimeZone(newZone: TimeZone): Date {
    // Moves the instant by the offset difference between the default zone and newZone.
    return Date(time + rawOffsetDifference(TimeZone.getDefault(), newZone))
}

fun Date.daysBetween(date: Date): Int {
    val diff = date.time - this.time
    // toDays truncates toward zero: 36 hours gives 1, and a date earlier than this one gives a
    // negative count.
    return TimeUnit.MILLISECONDS.toDays(diff).toInt()
}

fun DateUtils.timeOrNow(time: Long?) = time ?: startOfToday.time


/**
 * Any exception thrown by parse becomes a null result instead of propagating.
 */
fun SimpleDateFormat.parseDateOrNull(source: String, errorMessage: String = "==== Error parsing date string"): Date? {
    val result = runCatching {
        this.parse(source)
    }

    return result.getOrNull()
}
fun DateUtils.daysUntil(endDate: Date?): Int {
    // A null endDate gives 0, not an error.
    return endDate?.let { this.daysBetween(startOfToday, it) } ?:  0
}
