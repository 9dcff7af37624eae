/*
 * Lays a month out as a run of cells and maps cell indexes to dates. The constructor reduces the
 * given calendar to midnight on the first of its month, keeps that calendar's time zone and first
 * weekday, and takes today at midnight in the same zone. From these it works out the index of day
 * 1 and the total cell count.
 */
package com.evtetec.wdpro.support.calendar.internal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import calendar.CalendarUtils;

class MonthGrid {

    private final int offset;
    private final int total;
    private final Calendar firstDayOfMonth;
    private final TimeZone timeZone;
    private final Calendar today;

    MonthGrid(Calendar firstDayOfMonth) {
        timeZone = firstDayOfMonth.getTimeZone();
        today = CalendarUtils.stripTime(new GregorianCalendar(firstDayOfMonth.getTimeZone()));
        this.firstDayOfMonth = CalendarUtils.stripTime(new GregorianCalendar(firstDayOfMonth.getTimeZone()));
        this.firstDayOfMonth.set(firstDayOfMonth.get(Calendar.YEAR), firstDayOfMonth.get(Calendar.MONTH), 1);
        this.firstDayOfMonth.setFirstDayOfWeek(firstDayOfMonth.getFirstDayOfWeek());
        // Example: a month starting on Wednesday (4), with Sunday (1) as first weekday, gives (4 -
        // 1 + 7) % 7 = 3 blank cells; adding 7 before the modulo keeps the result non-negative.
        int dayOffset = (this.firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - this.firstDayOfMonth.getFirstDayOfWeek() + 7) % 7;
        // Seven extra cells come before the week rows; for a 31-day month with that offset, 3 + 7
        // + 31 = 41 cells round up to 42.
        total = computeCellCount(dayOffset + 7);
        // With offset 9, getCellIndex(1) is 10, just after the seven extra cells and three blanks.
        offset = dayOffset + 6;
    }


    /**
     * Counts month steps and ignores days: MONTH 10 of one year to MONTH 1 of the next gives 12 +
     * 1 - 10 = 3, and two dates in the same month give 0.
     */
    static int monthsBetween(Calendar fromDate, Calendar toDate) {
        if (toDate.before(fromDate)) {
            throw new IllegalArgumentException("fromDate: " + fromDate.getTime() + " does not precede toDate: " + toDate.getTime());
        }
        int difference = toDate.get(Calendar.YEAR) - fromDate.get(Calendar.YEAR);
        return difference * 12 + toDate.get(Calendar.MONTH) - fromDate.get(Calendar.MONTH);
    }

    // Rounds the leading offset plus the days of the month up to whole weeks.
    private int computeCellCount(int dayOffset) {
        int cells = dayOffset + firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int numWeeks = cells / 7 + (cells % 7 == 0 ? 0 : 1);
        return numWeeks * 7;
    }

    private Calendar computeDateAt(int cellIndex) {
        // The clone equals the month's first day, so neither neighbor check matches it and the day
        // is set from cellIndex - offset; under Calendar's default lenient handling, 0 or less
        // rolls back into the previous month and values past the month's length roll into the
        // next.
        Calendar day = (Calendar) firstDayOfMonth.clone();
        int currentMonth = firstDayOfMonth.get(Calendar.MONTH);
        if (isBeforeMonth(day)) {
            day.set(Calendar.MONTH, currentMonth - 1);
            day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH) - (offset - cellIndex));
        } else if (isAfterMonth(day)) {
            setMonthAndDay(day, currentMonth + 1, cellIndex - firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + offset);
        } else {
            setMonthAndDay(day, currentMonth, cellIndex - offset);
        }
        return day;
    }

    private void setMonthAndDay(Calendar day, int month, int cellIndex) {
        day.set(Calendar.MONTH, month);
        day.set(Calendar.DAY_OF_MONTH, cellIndex);
    }

    Calendar getDateAt(int cellIndex) {
        return computeDateAt(cellIndex);
    }

    int getCellIndex(int day) {
        return offset + day;
    }

    Calendar getFirstDayOfMonth() {
        return firstDayOfMonth;
    }

    int getTotalCells() {
        return total;
    }

    boolean isBeforeToday(Calendar day) {
        return day.before(today);
    }

    boolean isAfterMonth(Calendar day) {
        Calendar lastDayOfMonth = (Calendar) firstDayOfMonth.clone();
        lastDayOfMonth.set(Calendar.DAY_OF_MONTH, firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        return day.after(lastDayOfMonth);
    }

    boolean isBeforeMonth(Calendar day) {
        return day.before(firstDayOfMonth);
    }

    /**
     * Calendar.equals also compares time zone and week settings, so only a stripped date with
     * matching settings counts as today.
     */
    boolean isToday(Calendar cellDate) {
        return cellDate.equals(today);
    }


    void fillWeekdayNames(String[] weekdayNames, String format, Locale locale) {
        DateFormat dayNameFormat = new SimpleDateFormat(format, locale);
        dayNameFormat.setTimeZone(timeZone);
        GregorianCalendar calendar = new GregorianCalendar(timeZone);
        calendar.set(Calendar.DAY_OF_WEEK, firstDayOfMonth.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            weekdayNames[i] = dayNameFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
    }
}
