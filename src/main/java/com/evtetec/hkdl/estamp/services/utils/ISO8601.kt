package com.evtetec.hkdl.estamp.services.utils

import java.text.ParseException
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.TimeZone

/**
 * Reads the ISO 8601 date-times of the E-Stamp API ("2024-05-01T10:00:00+08:00", "...Z", with or
 * without fractions of a second) into a Calendar in the time zone that the text names.
 */
object ISO8601 {

    @Throws(ParseException::class)
    fun toCalendar(iso8601string: String): Calendar {
        val dateTime = try {
            OffsetDateTime.parse(iso8601string)
        } catch (e: DateTimeParseException) {
            throw ParseException("Invalid ISO 8601 date-time: $iso8601string", e.errorIndex)
        }
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(dateTime.offset))
        calendar.timeInMillis = dateTime.toInstant().toEpochMilli()
        return calendar
    }
}
