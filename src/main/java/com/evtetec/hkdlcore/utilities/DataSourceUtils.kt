/*
 * Converts between Date and server timestamp strings: formatting always writes UTC with
 * milliseconds, while parsing accepts an ISO offset and returns null on any failure.
 */
package com.evtetec.hkdlcore.utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

class DataSourceUtils @Inject constructor() {
    fun formatDateAsServerStandard(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+00:00").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
    }
    fun parseDate(dateStr: String): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").parse(dateStr)
        } catch (e: Exception) {
            null
        }
    }

}
