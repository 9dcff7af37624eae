/*
 * Builds MAAnalyticsSearchData from an optional start, end and search date, turning each into text
 * for analytics. The time-only overload joins each time with the search date, then passes the
 * results to the date-time overload. That overload reads the current time once, formats the date,
 * measures day and minute windows since the start, and formats the start-to-end range. Missing
 * inputs give "0" windows or empty strings instead of errors.
 */
package com.evtetec.wdpro.ma.support.analytics

import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.support.analytics.extensions.MAAnalyticsDurationExtensions
import com.evtetec.wdpro.ma.support.core.extensions.toLocalDateTime
import com.evtetec.wdpro.ma.support.time.DateTimeFormatterPatterns
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class MAAnalyticsSearchDataFactory @Inject constructor(
    private val time: DateUtils
) : MAAnalyticsDurationExtensions {
    fun create(
        startTime: LocalTime?,
        endTime: LocalTime?,
        searchDate: LocalDate?
    ) = create(startTime?.toLocalDateTime(searchDate), endTime?.toLocalDateTime(searchDate), searchDate)

    fun create(startDateTime: LocalDateTime? = null, endDateTime: LocalDateTime? = null, searchDate: LocalDate? = null)
            : MAAnalyticsSearchData {
        // Read once so that the day and minute windows are both measured against the same instant.
        val nowDateTime = getCurrentDateTime()
        // Empty when no search date is given.
        val searchDateString = searchDate?.format(DateTimeFormatterPatterns.monthDayYearWithSlashesPattern).orEmpty()
        val searchWindowDays = getSearchWindow(MAAnalyticsSearchTimeUnit.DAYS, nowDateTime, startDateTime, endDateTime)
        val searchWindow = getSearchWindow(MAAnalyticsSearchTimeUnit.MINUTES, nowDateTime, startDateTime, endDateTime)
        val searchTimeString = getAnalyticsTimeString(startDateTime, endDateTime)

        return MAAnalyticsSearchData(searchWindowDays, searchDateString, searchWindow, searchTimeString)
    }

    private fun getAnalyticsTimeString(startDateTime: LocalDateTime?, endDateTime: LocalDateTime?): String {
        val analyticsHourMinsAMPMPattern: DateTimeFormatter = DateTimeFormatterPatterns.analyticsHourMinsAMPMPattern
        val startTimeString = startDateTime?.format(analyticsHourMinsAMPMPattern)
        val endTimeString = endDateTime?.format(analyticsHourMinsAMPMPattern)
        // An end time without a start still gives an empty string.
        return if (startTimeString.isNullOrEmpty()) {
            EMPTY
        } else if (endTimeString.isNullOrEmpty()) {
            startTimeString
        } else {
            "$startTimeString - $endTimeString"
        }
    }

    private fun getCurrentDateTime(): LocalDateTime = time.toLocalDateTime()

    /**
     * Yields "0" when there is no start, when now is before the start, or when an end exists and
     * now is past it. Otherwise it measures from the start to now. For example, a start two days
     * and five hours ago with no end gives "2" days, because toDays drops the remainder.
     */
    private fun getSearchWindow(
        timeUnit: MAAnalyticsSearchTimeUnit,
        currentDateTime: LocalDateTime,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime?
    ) = if (startDateTime == null
        || currentDateTime.isBefore(startDateTime)
        || (endDateTime != null && currentDateTime.isAfter(endDateTime))
    ) {
        ZERO_UNITS
    } else {
        val duration = Duration.between(startDateTime, currentDateTime)
        duration.toTimeUnitString(timeUnit)
    }

    /**
     * Returns null without a search date, so the time-only overload then treats both start and end
     * as missing.
     */
    private fun LocalTime.toLocalDateTime(searchDate: LocalDate?): LocalDateTime? =
        if (searchDate != null) LocalDateTime.of(searchDate, this) else null

    private fun Duration.toTimeUnitString(timeUnit: MAAnalyticsSearchTimeUnit) = when (timeUnit) {
        MAAnalyticsSearchTimeUnit.MINUTES -> this.toAtLeastOneMinute().toString()
        MAAnalyticsSearchTimeUnit.DAYS -> this.toDays().toString()
    }

    enum class MAAnalyticsSearchTimeUnit {
        MINUTES,
        DAYS
    }

    companion object {
        private const val ZERO_UNITS = "0"
        private const val EMPTY = ""
    }
}
