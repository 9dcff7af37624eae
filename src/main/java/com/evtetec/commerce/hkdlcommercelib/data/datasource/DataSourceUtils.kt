/*
 * Converts between Date and server timestamp text: parseDate reads a timestamp carrying a zone
 * offset, and formatDateAsServerStandard writes UTC text.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class DataSourceUtils @Inject constructor() {
    companion object {
        /**
         * Non-letter characters such as +00:00 are output literally, which matches the real offset
         * only because the formatter's time zone is set to UTC below.
         */
        private const val DATE_FORMAT_SERVER_STANDARD = "yyyy-MM-dd'T'HH:mm:ss.SSS+00:00"
        private const val DATE_FORMAT_PARSE = "yyyy-MM-dd'T'HH:mm:ss.SSSX"
    }

    fun parseDate(dateStr: String): Date? {
        return try {
            SimpleDateFormat(DATE_FORMAT_PARSE).parse(dateStr)
        } catch (e: Exception) {
            null
        }
    }

    fun formatDateAsServerStandard(date: Date): String {
        val simpleDateFormat = SimpleDateFormat(DATE_FORMAT_SERVER_STANDARD)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(date)
    }
}
