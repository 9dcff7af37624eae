/*
 * Formats timestamps into display strings with SimpleDateFormat, where formatDateTimeRange takes
 * milliseconds and the date helpers take seconds, multiplying by 1000 before formatting.
 */
package ui.messaging

import android.text.TextUtils
import app.errors.ErrorCode
import app.logging.MessagingLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    private val TAG = "MessagingUI.StringUtils"
    private val DEFAULT_DATE_FORMAT = "MMMM dd, yyyy"

    /**
     * Writes the start date, a newline, then the start time, adding " - " and the end time only
     * when endTime is positive; fresh formatters are built on each call.
     */
    fun formatDateTimeRange(startTime: Long, endTime: Long, dateFormat: String, timeFormat: String, locale: Locale): String {
        val builder = StringBuilder()

        val simpleDateFormat = SimpleDateFormat(dateFormat, locale)
        val date = Date(startTime)
        val formattedDate = simpleDateFormat.format(date)
        builder.append(formattedDate)
        builder.append("\n")

        val timeFormat = SimpleDateFormat(timeFormat, locale)
        val formattedStartTime = timeFormat.format(Date(startTime))
        builder.append(formattedStartTime)

        if (endTime > 0) {
            builder.append(" - ")
            val formattedEndTime = timeFormat.format(Date(endTime))
            builder.append(formattedEndTime)
        }

        return builder.toString()
    }

    /**
     * Joins two formatted dates with " - "; each side falls back independently as formatDate does.
     */
    fun formatDateRange(startInSecond: Long, endInSecond: Long, dateFormat: String, locale: Locale): String {
        return String.format("%1\$s - %2\$s", formatDate(startInSecond, dateFormat, locale), formatDate(endInSecond, dateFormat, locale))
    }

    fun formatDate(dateInSecond: Long, dateFormat: String, locale: Locale): String {
        // An empty pattern skips parsing and uses the default month, day and year pattern.
        if (TextUtils.isEmpty(dateFormat)) {
            return formatDefaultDate(dateInSecond, locale)
        }
        // Seconds to milliseconds, so 90 becomes 90000.
        val date = Date(dateInSecond * 1000)

        // A pattern SimpleDateFormat rejects is logged and replaced by the default pattern, so a
        // bad pattern does not throw out of this method.
        val simpleDateFormat = try {
            SimpleDateFormat(dateFormat, locale)
        } catch (ex: Exception) {
            MessagingLogger.instance.error(TAG, ErrorCode.ERR_00000160, ex.message.toString(), ex)
            SimpleDateFormat(DEFAULT_DATE_FORMAT, locale)
        }
        return simpleDateFormat.format(date)
    }

    fun formatDefaultDate(dateInSecond: Long, locale: Locale): String {
        val date = Date(dateInSecond * 1000)
        val simpleDateFormat = SimpleDateFormat(DEFAULT_DATE_FORMAT, locale)
        return simpleDateFormat.format(date)
    }
}
