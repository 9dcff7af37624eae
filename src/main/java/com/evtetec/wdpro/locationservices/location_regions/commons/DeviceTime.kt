/*
 * Builds date formatters and reads the current time using the injected locale and time zone. Each
 * formatter property makes a new SimpleDateFormat on every access through createFormatter, so
 * callers never share one mutable formatter. The UTC formatter then replaces the device zone.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class DeviceTime @Inject constructor(
    private val locale: Locale,
    private val deviceTimeZone: TimeZone
) {

    val serviceDateTimeUTCFormatter: SimpleDateFormat
        get() = createFormatter(SERVICE_DATE_TIME_UTC).apply {
            // The pattern prints a literal 'Z', so the output is only true if the zone is UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    val serviceDayInWeekDateTimeUTCFormatter: SimpleDateFormat
        get() = createFormatter(SERVICE_DAY_IN_WEEK_DATE_TIME_UTC)

    val serviceYearDayMonthFormatter: SimpleDateFormat
        get() = createFormatter(SERVICE_YEAR_DAY_MONTH)

    /**
     * A Date is an instant, so the zone changes only the Calendar and not the value returned.
     */
    val time: Date
        get() = Calendar.getInstance(deviceTimeZone).time

    fun createFormatter(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern, locale).apply {
            timeZone = deviceTimeZone
        }
    }

    companion object {
        private const val SERVICE_DATE_TIME_UTC: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val SERVICE_DAY_IN_WEEK_DATE_TIME_UTC: String = "EEE, dd MMM yyyy HH:mm:ss Z"
        private const val SERVICE_YEAR_DAY_MONTH: String = "yyyy-MM-dd"
    }
}
