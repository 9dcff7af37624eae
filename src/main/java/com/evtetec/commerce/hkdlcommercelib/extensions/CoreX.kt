/*
 * Formatting helpers for money, dates and durations, plus a launcher for IO coroutines.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import android.content.Context
import android.content.res.Resources
import com.evtetec.commerce.hkdlcommercelib.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Int.toHKD(): String {
    // Groups thousands by the default locale; for example, 1234567 becomes "1,234,567".
    return String.format("%,d", this)
}

fun Double.toHKD(decimalPlace: Int? = 0): String {
    // A null decimalPlace means zero places; 3.14159 with 2 gives "3.14".
    return String.format("%.${decimalPlace ?: 0}f", this)
}

fun Date.yyyyMMdd(context: Context): String {
    // Uses the device's system locale, not the app's, for both the pattern and the symbols.
    val locale = Resources.getSystem().configuration.locales[0]
    return SimpleDateFormat(
        context.getLocaleStringResource(locale, R.string.events_date_format),
        locale
    ).format(this)
}

fun Date.yyyyMMddHHmma(): String {
    return listOf(formatDateDisplay(this), this.hhmma()).joinToString(" ")
}

fun formatDateDisplay(date: Date): String {
    val locale = Resources.getSystem().configuration.locales[0]
    val formatter: DateFormat = SimpleDateFormat("yyyy/MM/dd", locale)
    return formatter.format(date)
}

fun formatDateRequest(date: Date): String {
    // A fixed US locale and GMT+08:00 keep the request date independent of the device's locale and
    // time zone.
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("GMT+08:00")
    return formatter.format(date)
}

fun Date.hhmma(): String {
    val locale = Resources.getSystem().configuration.locales[0]
    // SHORT style follows the locale's own time pattern, so the output need not be hh:mm a.
    return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(this)
}

// Launche job on IO Dispatchers
fun launchIOJob(block: suspend CoroutineScope.() -> Unit): Job {
    // Each call creates a new scope with no parent, so the returned Job is the only handle for
    // cancelling it.
    return CoroutineScope(Dispatchers.IO).launch(block = block)
}

fun String.readableDuration(): String{
    val duration = this.split(":")
    val hours = duration.firstOrNull()?.toInt() ?: 0
    // "1:30" gives 90, and a missing minute part counts as 0. A non-numeric part makes toInt
    // throw.
    val minutes = duration.drop(1).firstOrNull()?.toInt() ?: 0
    val totalMinute = hours*60 + minutes
    return totalMinute.toString()
}
