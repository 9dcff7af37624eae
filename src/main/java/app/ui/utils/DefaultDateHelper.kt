/*
 * A ServerDateParser base class in which every method throws NullPointerException. It is open, so
 * subclasses override the members they need, and any member they leave alone fails when it is
 * called.
 */
package app.ui.utils

import dates.ServerDateParser
import java.util.Date
import java.util.TimeZone

open class DefaultDateHelper: ServerDateParser {
    override fun currentDate(): Date {
        throw NullPointerException()
    }
    override fun formatMillis(
        dateMillis: Long,
        format: String,
        appliedTimeZone: TimeZone?
    ): String {
        throw NullPointerException()
    }
    override fun startOfDay(date: Date): Date {
        throw NullPointerException()
    }
    override fun daysBetween(day1Date: Date, day2Date: Date): Int {
        throw NullPointerException()
    }


}
