package dates

import java.util.Date

/**
 * Parses a date string received from the server using [format].
 */
interface ServerDateParser {
    /**
     * When no format is given, the string is read as year-month-day.
     */
    fun parseServerDate(date: String, format: String = "yyyy-MM-dd"): Date
}
