package com.evtetec.wdpro.support.monthview_calendar.utilities;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static date helpers that lay out a month grid starting on Sunday and count months between dates.
 */
public final class CalendarUtilities {

    /**
     * Returns the number of blank cells before the 1st in a grid that starts on Sunday.
     * DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so a month starting on Saturday gives 6. The
     * grid ignores the locale's first day of week, and the clone leaves the caller's Calendar
     * unchanged.
     */
    public static final int getTotalDaysFromPreviousMonth(Calendar calendar) {
        Calendar copyCalendar = (Calendar) calendar.clone();
        copyCalendar.set(Calendar.DATE, 1);
        int startDay = copyCalendar.get(Calendar.DAY_OF_WEEK);
        return startDay - 1;
    }

    public static final int getTotalDaysInMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Starts from the current time. When the target month is shorter, Calendar.add clamps the day,
     * so adding one month to January 31 gives the last day of February.
     */
    public static final Calendar getCalendarInstance(int monthsInFuture, TimeZone timeZone, Locale locale) {
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.add(Calendar.MONTH, monthsInFuture);
        return calendar;
    }

    public static final int getTotalNumberOfRowOfMonth(int year, int month, TimeZone timeZone, Locale locale) {
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Avoid rolling into the next month when today's day doesn't exist in the requested month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int totalDaysFromPreviousMonth = getTotalDaysFromPreviousMonth(calendar);
        int totalDaysInMonth = getTotalDaysInMonth(calendar);
        // The leading blanks plus the month's days, rounded up to whole weeks. For example, 6
        // blanks and 31 days give 37/7 ≈ 5.3, which means 6 rows, while a 28-day month starting on
        // Sunday gives exactly 4.
        return (int) Math.ceil((totalDaysFromPreviousMonth + totalDaysInMonth)
                / 7.0F);
    }

    public static final String[] getMonthsName(Locale locale) {
        return new DateFormatSymbols(locale).getMonths();
    }

    public static final boolean isPastDay(int year, int month, int day, TimeZone timeZone, Locale locale) {
        Calendar todayCalendar = Calendar.getInstance(timeZone, locale);
        Calendar requestedCalendar = Calendar.getInstance(timeZone, locale);
        // set() keeps the current time of day, and this Calendar is read after todayCalendar. So
        // today's date is not before it and is not counted as past, while yesterday is.
        requestedCalendar.set(year, month, day);
        return requestedCalendar.before(todayCalendar);
    }

    /**
     * Uses only the year and month fields, ignoring the days. From November (MONTH 10) to February
     * (MONTH 1) of the next year gives 1*12 + 1 - 10 = 3, and an end month earlier than the start
     * gives a negative number.
     */
    public static final int getTotalNumberOfMonthBetweenTwoCalendar(Calendar startCalendar, Calendar endCalendar) {
        int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        return diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
    }

}
