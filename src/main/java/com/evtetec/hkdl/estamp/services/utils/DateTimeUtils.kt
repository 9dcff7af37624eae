/*
 * Turns the app's UTC date/time strings into Hong Kong display text and compares them with the
 * current time or with each other. Strings are parsed in one of two ways. The fixed patterns below
 * quote their 'Z', so the zone comes from the formatter's timeZone. getDateObjFromISO8601String
 * instead falls back to the current time when parsing fails. Display methods pick a Chinese or
 * English pattern from StampUtils' language parameter and format in Asia/Hong_Kong. Each call
 * builds its own SimpleDateFormat, so the class keeps no state beyond constant pattern strings.
 */
package com.evtetec.hkdl.estamp.services.utils

import com.evtetec.hkdl.estamp.services.model.estamp.Scheme

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateTimeUtils  {
    private val TAG = DateTimeUtils::class.java.simpleName
    /**
     * The quoted 'Z' is matched as a literal character, so text parsed with this pattern reads as
     * UTC only when the formatter's timeZone is set to UTC. A string carrying fractional seconds
     * does not match it.
     */
    private val DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * Same shape with three millisecond digits, e.g. text ending in ":57.123Z". A string without
     * the fraction fails to parse with this pattern.
     */
    private val DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSSSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * Unlike the two patterns above, the unquoted Z reads an RFC 822
     * offset such as +0800.
     */
    private val ValidUntilDateTimeDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * isDateTimeGreaterThanNow
     * input: "2017-10-30T16:00:00Z"
     * output: true or false (if the datetime > now, then true, otherwise false).
     */
    private fun isDateTimeGreaterThanNow_ISO8601(rawDateTime1: String): Boolean {
        try {
            // getDateObjFromISO8601String catches ParseException itself, so an unparsable string
            // gives a Date created just before date2. The comparison then returns false.
            val date1: Date = getDateObjFromISO8601String(rawDateTime1)
            val date2 = Date()

            if (date1.time > date2.time) {
                return true
            } else {
                return false
            }

        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return false
    }

    // True when the given ISO 8601 date/time is still in the future.
    private fun isDateTimeSmallerThanNow(rawDateTime1: String): Boolean {
        try {

            val date1: Date = getDateObjFromISO8601String(rawDateTime1)
            val date2 = Date()

            // Equal instants return false. An unparsable string falls back to a time just before
            // date2 and so also returns false.
            return date1.time > date2.time

        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return false
    }

    /**
     * Formats an ISO 8601 date/time as a localized date in Hong Kong time.
     */
    fun formatRawDateTime_MMMDDYYYY_TYPE2(rawDateTime: String): String {
        // Empty input returns "" before any parsing or language lookup.
        if (rawDateTime.length == 0) {
            return ""
        }

        var nowDate = Date()
        var dateFormatString: SimpleDateFormat? = null


        // Chinese CN or TW in the language parameter selects the year-month-day pattern. Any other
        // language gets the English month-name pattern.
        if (StampUtils().getLanguageParam().contains(StampUtils().LANGUAGE_CHINESE_CN)
                || StampUtils().getLanguageParam().contains(StampUtils().LANGUAGE_CHINESE_TW)) {
            dateFormatString = SimpleDateFormat("yyyy年M月d日")
        } else { //language is LANGUAGE_ENGLISH
            dateFormatString = SimpleDateFormat("MMM dd, yyyy")
        }

        dateFormatString!!.timeZone = TimeZone.getTimeZone("Asia/Hong_Kong")

        try {
            // The helper handles its own parse failures, so bad input here usually formats the
            // current date rather than returning "".
            nowDate = getDateObjFromISO8601String(rawDateTime)

        } catch (e1: ParseException) {
            e1.printStackTrace()
            return ""
        }

        return dateFormatString!!.format(nowDate)
    }

    /**
     * formatRawDateTime
     * input: UTC date/time in "yyyy-MM-dd'T'HH:mm:ss'Z'" format
     * output: localized date in Hong Kong time, e.g. "Oct 30, 2017"
     */
    private fun formatRawDateTime_MMMDDYYYY(rawDateTime: String): String {
        // Parses strict UTC text without milliseconds, then renders the date in Hong Kong time
        // using the language-dependent pattern. It returns "" on empty or unparsable input.
        if (rawDateTime.length == 0) {
            return ""
        }
        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z)
        sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        var dateFormatString: SimpleDateFormat? = null


        if (StampUtils().getLanguageParam().contains(StampUtils().LANGUAGE_CHINESE_CN)
                || StampUtils().getLanguageParam().contains(StampUtils().LANGUAGE_CHINESE_TW)) {
            dateFormatString = SimpleDateFormat("yyyy年M月d日")
        } else { //language is LANGUAGE_ENGLISH
            dateFormatString = SimpleDateFormat("MMM dd, yyyy")
        }

        dateFormatString!!.timeZone = TimeZone.getTimeZone("Asia/Hong_Kong")
        try {


            // A UTC time of 20:00 prints as the next calendar day, because Hong Kong is eight
            // hours ahead.
            return dateFormatString!!.format(sourceDateTimeFormat.parse(rawDateTime))



        } catch (e1: ParseException) {
            e1.printStackTrace()
            return ""
        }


    }

    /**
     * formatRawDateTime
     * input: GMT date/time in "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" format
     * output: time of day in GMT+08:00, e.g. "16:00:00"
     */
    fun formatRawDateTime_MMMDD_TO_mmss(rawDateTime: String): String {
        // Empty input returns "", and text that does not match the millisecond pattern also
        // returns "".
        if (rawDateTime.length == 0) {
            return ""
        }
        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSSSS_Z)
        sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("GMT")



        val myFmt = SimpleDateFormat("HH:mm:ss")
        myFmt.timeZone = TimeZone.getTimeZone("GMT+08:00")

        try {

            // For example, a time part of 08:00:00.000Z is printed as "16:00:00"; the date part is
            // dropped.
            return myFmt.format(sourceDateTimeFormat.parse(rawDateTime));



        } catch (e1: ParseException) {
            e1.printStackTrace()
            return ""
        }


    }

    /**
     * Exposes the millisecond pattern so callers can produce or parse strings in the same shape.
     */
    fun getDT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSSSS_Z(): String {
        return DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSSSS_Z
    }

    fun getDT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z(): String {
        return DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z
    }

    // Falls back to the current date when the string can't be parsed.
    fun getDateObjFromISO8601String(rawDateTime: String): Date {
        // This is assigned before parsing, so the fallback value is the moment the call began.
        var date = Date()
        try {

            val cal1 = ISO8601.toCalendar(rawDateTime)

            date = cal1.time


        } catch (e: ParseException) {
            e.printStackTrace()
            return date
        }


        return date
    }


    /**
     * Converts UTC text with milliseconds into a Hong Kong date plus a 12-hour clock time. It
     * returns "" on empty or unparsable input.
     */
    fun getLastUpdatedTime_withTime(rawDateTime: String): String {
        if (rawDateTime.length == 0) {
            return ""
        }

        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSSSS_Z)
        sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

        var dateFormatString: SimpleDateFormat? = null


        if (StampUtils().getLanguageParam().contains(StampUtils().LANGUAGE_CHINESE_CN)
                || StampUtils().getLanguageParam().contains(StampUtils().LANGUAGE_CHINESE_TW)) {
            // The Chinese pattern puts the AM/PM marker before the hour, while the English one
            // puts it after the minutes.
            dateFormatString = SimpleDateFormat("yyyy年 M月d日 aa hh:mm")
        } else { //language is LANGUAGE_ENGLISH
            dateFormatString = SimpleDateFormat("MMM dd, yyyy hh:mm aa")
        }

        dateFormatString!!.timeZone = TimeZone.getTimeZone("Asia/Hong_Kong")

        try {


            // For example, a time part of 04:30:00.000Z prints as "12:30 PM" in English, eight
            // hours later.
            return dateFormatString!!.format(sourceDateTimeFormat.parse(rawDateTime))



        } catch (e1: ParseException) {
            e1.printStackTrace()
            return ""
        }

    }

    /**
     * Builds a "start - end" range covering both the scheme and redemption periods, each end
     * formatted as a Hong Kong date.
     */
    fun getStandardStampDateTimeFormat_min_max(myScheme: Scheme) : String {
        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z)

        var s1 = ""
        var s2 = ""
        // Any one of the four fields being empty returns "" before parsing.
        if (myScheme.schemeStartDateTime.length == 0
                ||
                myScheme.schemeEndDateTime.length == 0
                || myScheme.redemptionStartDateTime.length == 0
                || myScheme.redemptionEndDateTime.length == 0) {
            return ""
        }


        // There is no catch here, so a non-empty field that does not match the pattern throws
        // ParseException out to the caller.
        val date1 = sourceDateTimeFormat.parse(myScheme.schemeStartDateTime)
        val date2 = sourceDateTimeFormat.parse(myScheme.schemeEndDateTime)
        val date3 = sourceDateTimeFormat.parse(myScheme.redemptionStartDateTime)
        val date4 = sourceDateTimeFormat.parse(myScheme.redemptionEndDateTime)

        // The earlier of the two starts is kept. On a tie the redemption start is used.
        if (date1.time < date3.time) {
            s1 = myScheme.schemeStartDateTime
        } else {
            s1 = myScheme.redemptionStartDateTime
        }

        // The later of the two ends is kept. On a tie the scheme end is used.
        if (date2.time < date4.time) {
            s2 = myScheme.redemptionEndDateTime
        } else {
            s2 = myScheme.schemeEndDateTime
        }

        var min = formatRawDateTime_MMMDDYYYY(s1)
        var max = formatRawDateTime_MMMDDYYYY(s2)

        var result = min + " - " + max

        return result


    }

    fun getTAG(): String {
        return TAG
    }

    fun getValidUntilDateTimeDateTimeFormat(): String {
        return ValidUntilDateTimeDateTimeFormat
    }

    /**
     * Given two raw date time strings, checks if the second is later than the first.
     * @return
     */
    fun isDateTime2GreaterThanDateTime1(rawDateTime1: String, rawDateTime2: String): Boolean {
        // Parses the first string with the ISO 8601 helper and the second with the strict UTC
        // pattern. It returns true only when the first is strictly earlier.
        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z)
        sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        val compareDateFormat = SimpleDateFormat("MMM dd, YYYY")

        try {
            val date1 = getDateObjFromISO8601String(rawDateTime1)
            val date2 = sourceDateTimeFormat.parse(rawDateTime2)

            // Equal instants or an unparsable second string give false.
            if (date1.compareTo(date2) < 0) {
                return true
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Given two raw date time strings, checks if the second is earlier than the first.
     * @return
     */
    fun isDateTime2SmallerThanDateTime1(rawDateTime1: String, rawDateTime2: String): Boolean {
        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z)
        val compareDateFormat = SimpleDateFormat("MMM dd, YYYY")

        try {
            // Both strings must match the no-millisecond pattern, or the method returns false.
            val date1 = sourceDateTimeFormat.parse(rawDateTime1)
            val date2 = sourceDateTimeFormat.parse(rawDateTime2)

            if (date2.compareTo(date1) < 0) {
                return true
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }




    /**
     * isDateTimeGreaterThanNow
     * input: "2017-09-29T07:22:57Z"
     * output: true or false (if the datetime > now, then true, otherwise false).
     */
    fun isDateTimeGreaterThanNow(rawDateTime1: String): Boolean {
        try {
            // Text with fractional seconds fails this pattern at the '.' and returns false.
            val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z) as DateFormat
            sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date2 = Date()
            val date1 = sourceDateTimeFormat.parse(rawDateTime1)

            if (date1 != null && date1.time > date2.time) {
                return true
            } else {
                return false
            }

        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return false
    }

    /**
     * True when now is past thirty days before the given time, i.e. the time is under 30 days
     * ahead or already past. For example, a time 10 days ahead gives a threshold 20 days ago, so
     * true. A time 40 days ahead gives a threshold 10 days ahead, so false. Unparsable input falls
     * back to now and gives true.
     */
    fun isLessThan30Days(rawDateTime1: String): Boolean {

        val now = Date()
        val thirtyDaysBefore = getDateObjFromISO8601String(rawDateTime1).time - TimeUnit.DAYS.toMillis(30L)
        return now.time > thirtyDaysBefore



    }

    fun isNotYetAvailable(rawDateTime1: String): Boolean {
        // True while the given time is still in the future.
        return isDateTimeSmallerThanNow(rawDateTime1)
    }


    fun isOverOneYear(rawDateTime: String): Boolean {

        // The year is subtracted in the device's default calendar and zone.
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -1)


        val oneYearAgo = cal.time
        // Unparsable input becomes the current time, which is never older than a year, so it gives
        // false.
        val dateObjFromISO8601String = getDateObjFromISO8601String(rawDateTime)


        if (dateObjFromISO8601String.time < oneYearAgo.time) {
            return true
        } else {
            return false
        }

    }

    fun isStampbookDateTimeValid(rawDateTime1: String): Boolean {
        // True only when the time is strictly in the future. Unparsable input gives false via the
        // fallback described above.
        return isDateTimeGreaterThanNow_ISO8601(rawDateTime1)
    }


    /**
     * input: UTC date/time in "yyyy-MM-dd'T'HH:mm:ssZ" format
     * output: Hong Kong date/time in "yyyy-MM-dd HH:mm:ss " format
     */
    fun parseValidUntilDateTime(rawDateTime: String): String {
        if (rawDateTime.length == 0) {
            return ""
        }

        // The unquoted Z reads the offset from the text, so "...T08:00:00+0000" is taken as 08:00
        // UTC whatever timeZone is set.
        val sourceDateTimeFormat = SimpleDateFormat(ValidUntilDateTimeDateTimeFormat) as DateFormat
        sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        var nowDate = Date()
        var dateFormatString: SimpleDateFormat? = null



        // HH is the 24-hour field, so 04:00 and 16:00 print different hours.
        dateFormatString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ")



        dateFormatString!!.timeZone = TimeZone.getTimeZone("Asia/Hong_Kong")

        try {


            nowDate = sourceDateTimeFormat.parse(rawDateTime)

        } catch (e1: ParseException) {
            e1.printStackTrace()
            return ""
        }

        // The output keeps the pattern's trailing space. For example, 08:00 UTC prints as "...
        // 16:00:00 ".
        return dateFormatString!!.format(nowDate)
    }

    fun getValidUntilFormattedDate(rawDateTimeEnd: String) {
    }

    /**
     * Returns the time left until the given instant, falling back to
     * Constants.DefaultCounterExpireSeconds for empty, unparsable or already-past input.
     */
    fun timeRemains(rawDateTime: String): Long {
        if (rawDateTime.length == 0) {
            return Constants.DefaultCounterExpireSeconds
        }

        val now = Date()



        val sourceDateTimeFormat = SimpleDateFormat(DT_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSSSS_Z)
        sourceDateTimeFormat.timeZone = TimeZone.getTimeZone("GMT")



        try {
            val date1 = sourceDateTimeFormat.parse(rawDateTime)

            // This is a millisecond difference, e.g. 90000 for an instant 90 seconds ahead.
            val diffSeconds = (date1.time - now.time )

            if (diffSeconds < 0L) {
                return Constants.DefaultCounterExpireSeconds
            } else {
                return diffSeconds
            }

        } catch (e1: ParseException) {
            return Constants.DefaultCounterExpireSeconds
        }


    }



}
