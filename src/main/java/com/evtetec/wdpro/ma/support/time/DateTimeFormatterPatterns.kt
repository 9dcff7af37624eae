package com.evtetec.wdpro.ma.support.time

import java.time.format.DateTimeFormatter

/**
 * DateTimeFormatter is immutable and thread-safe, so these shared instances can be used from any
 * thread. No locale is passed, so month names, weekday names and AM/PM text follow the default
 * locale when this object first loads. In an English locale, 9:05 PM on Oct 4, 2019 gives 9:05 PM,
 * 09:05PM, Oct 04, 2019 and 2019-10-04T21:05:00.
 */
object DateTimeFormatterPatterns {
    /**
     * Hour minute and AM/PM pattern 9:00 PM etc
     */
    val hourMinsAMPMPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")

    /**
     * Analytics time of hour AM PM pattern example: 11:00AM
     */
    val analyticsHourMinsAMPMPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mma")

    /**
     * Hour minute second pattern in military time
     */
    val twoDigitHourMinsSecondsPattern: DateTimeFormatter = DateTimeFormatter.ofPattern ("HH:mm:ss")

    /**
     * analytics pattern military time
     */
    val analyticsMilitaryTimePattern: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * year month day pattern for service purposes
     */
    val serviceYearDayMonthPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * month day year pattern
     */
    val monthDayYearPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")

    /**
     * full date pattern Wed, Jan 16, 2019
     */
    val longDatePattern: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")

    /**
     * date and time pattern for service purposes
     */
    val serviceLongDateTimePattern: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * month day year pattern with slashes
     * 04/04/1996
     */
    val monthDayYearWithSlashesPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * short month, two-digit day and year
     * Oct 24, 2019
     */
    val monthLongDayYearPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

    /**
     * hour of the day and AM PM
     * 10 PM, 5 PM, etc
     */
    val hourAMPMPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("h a")

    /**
     * full month and day
     * October 23
     */
    val fullMonthDayPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d")

    /**
     * short month and day
     * Oct 23
     */
    val monthDayPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")

    /**
     * full month, two-digit day and year
     * October 23, 2019
     */
    val fullMonthLongDayYearPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
}
