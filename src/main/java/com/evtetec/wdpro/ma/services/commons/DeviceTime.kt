package com.evtetec.wdpro.ma.services.commons

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The clock and every formatter follow the injected locale and time zone.
 */
class DeviceTime @Inject constructor(
    private val locale: Locale,
    private val deviceTimeZone: TimeZone
) {

    /**
     * Time returned from calendar
     */
    fun getTime(): Date = Calendar.getInstance(deviceTimeZone).time

    /**
     * Return Simple date format instance with the [pattern] specified
     */
    fun createFormatter(pattern: String) =
        SimpleDateFormat(pattern, locale).apply {
            // Each call builds a new SimpleDateFormat set to the device zone, not the JVM default.
            // SimpleDateFormat is not thread-safe, so one instance should not be shared across
            // threads.
            timeZone = deviceTimeZone
        }

    /**
     * Return Simple date format instance with the UTC pattern: `"yyyy-MM-dd'T'HH:mm:ss'Z'"`
     */
    fun getServiceDateTimeUTCFormatter() = createFormatter(SERVICE_DATE_TIME_UTC).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Return Simple date format instance with the UTC pattern: `"EEE, dd MMM yyyy HH:mm:ss Z"`
     */
    fun getServiceDayInWeekDateTimeUTCFormatter() =
        createFormatter(SERVICE_DAY_IN_WEEK_DATE_TIME_UTC)

    /**
     * Return Simple date format instance with the pattern: `"yyyy-MM-dd"`
     */
    fun getServiceYearDayMonthFormatter() = createFormatter(SERVICE_YEAR_DAY_MONTH)

    companion object {
        // The quoted 'Z' is written as a literal letter. In the pattern below, the unquoted Z
        // prints an offset such as -0500.
        private const val SERVICE_DATE_TIME_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val SERVICE_DAY_IN_WEEK_DATE_TIME_UTC = "EEE, dd MMM yyyy HH:mm:ss Z"
        private const val SERVICE_YEAR_DAY_MONTH = "yyyy-MM-dd"
    }
}
