/*
 * Helpers that turn strings, arrays and dates into one another. Each date method builds its own
 * SimpleDateFormat per call, so no formatter state is shared between calls. formatDate2 and
 * parseDate use the same UTC pattern, so parseDate reads back what formatDate2 writes, while
 * formatDate writes an EST offset form.
 */
package com.evtetec.wdpro.service.util

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object StringUtils {
    private const val DATE_FORMAT = "yyyy-MM-dd"
    const val GREAT_BRITAIN_CODE = "GB"
    const val UNITED_KINGDOM_CODE = "UK"

    @JvmStatic
    fun arrayToCSV(input: Array<String>?): String? {
        // Empty input gives null, which also keeps deleteCharAt below from running on an empty
        // builder. Pieces are appended unchanged.
        if (input == null || input.isEmpty()) {
            return null
        }

        val builder = StringBuilder()
        for (piece in input) {
            builder.append(piece)
            builder.append(",")
        }

        // Drops the comma after the last piece: ["a", "b"] builds "a,b," and returns "a,b".
        builder.deleteCharAt(builder.length - 1)

        return builder.toString()
    }

    @JvmStatic
    fun getCalendarFromStringDate(dateString: String?): Calendar? {
        if (dateString == null || dateString.isEmpty()) {
            return null
        }
        val calendar = Calendar.getInstance()
        // Parsing uses the default time zone, so "2021-03-04" yields midnight local time on that
        // day; text that does not begin with a yyyy-MM-dd date gives null.
        val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
        try {
            val date: Date = format.parse(dateString)
            calendar.timeInMillis = date.time
            return calendar
        } catch (e: ParseException) {
            return null
        }
    }

    @Suppress("JoinDeclarationAndAssignment", "PropertyName")
    @JvmStatic
    fun formatDate(date: Date?): String {
        val tz1: TimeZone
        val dateFormat: DateFormat = object : SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()) {
            override fun format(
                date: Date,
                toAppendTo: StringBuffer,
                pos: FieldPosition
            ): StringBuffer {
                val retVal = super.format(date, toAppendTo, pos)
                // Turns the "+HHMM" zone offset into "+HH:MM"
                return retVal.insert(retVal.length - 2, ':')
            }
        }
        // EST is a fixed offset of minus five hours with no daylight shift, so output ends in
        // -05:00; a null date gives an empty string.
        tz1 = TimeZone.getTimeZone("EST")
        dateFormat.setTimeZone(tz1)

        val dateString = if (date == null) "" else dateFormat.format(date)
        return dateString
    }

    @JvmStatic
    fun formatDate2(date: Date?): String? {
        val tz1 = TimeZone.getTimeZone("UTC")
        // The trailing Z is literal text, not a zone offset, so the digits are written in UTC. A
        // null date gives null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.setTimeZone(tz1)

        return (date?.let { dateFormat.format(it) })
    }

    @JvmStatic
    fun parseDate(dateString: String?): Date? {
        // The trailing Z is literal text, so the digits are read in UTC, as formatDate2 writes them.
        // Text not matching the pattern gives null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        return try {
            dateString?.let { dateFormat.parse(it) }
        } catch (e: ParseException) {
            null
        }

    }
}
