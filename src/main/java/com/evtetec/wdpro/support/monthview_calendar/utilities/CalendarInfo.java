/*
 * Wraps a Calendar and uses it as a date-only key. Identity is the "yyyy-MM-dd" text of the
 * Calendar, so the time of day is ignored by equals, hashCode and toString alike. The constructor
 * rejects a null Calendar and out-of-range fields.
 */
package com.evtetec.wdpro.support.monthview_calendar.utilities;

import android.text.format.DateFormat;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Calendar;

/**
 * This class doesn't take time into account. It just specifies the year/month/day only.
 */

public class CalendarInfo {
    private final Calendar calendar;

    public CalendarInfo(Calendar cal) {
        Preconditions.checkNotNull(cal, "calendar ==null");
        Preconditions.checkArgument(cal.get(Calendar.MONTH) >= Calendar.JANUARY && cal.get(Calendar.MONTH) <= Calendar.DECEMBER, "invalid month");
        // The year must lie strictly between the actual minimum and maximum year of a fresh
        // default Calendar, so those two bounds are themselves rejected.
        Preconditions.checkArgument(cal.get(Calendar.YEAR) > Calendar.getInstance().getActualMinimum(Calendar.YEAR) && cal.get(Calendar.YEAR) < Calendar.getInstance().getActualMaximum(Calendar.YEAR), "invalid year");
        Preconditions.checkArgument(cal.get(Calendar.DAY_OF_MONTH) >= 1 && cal.get(Calendar.DAY_OF_MONTH) <= 31, "invalid date");
        calendar = cal;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public boolean equals(Object calendar) {
        Calendar cal;
        if (calendar instanceof CalendarInfo)
            cal = ((CalendarInfo) calendar).calendar;
        else if (calendar instanceof Calendar)
            cal = (Calendar) calendar;
        else return false;
        // Accepts either another CalendarInfo or a bare Calendar, and compares their formatted
        // dates. This makes a CalendarInfo equal to a Calendar on the same day at any time.
        return this.toString().equals(DateFormat.format("yyyy-MM-dd", cal));
    }

    @Override
    public int hashCode() {
        // Hashes the same date text that equals compares, so keys for the same day at different
        // times land in the same bucket.
        return Objects.hashCode(DateFormat.format("yyyy-MM-dd", calendar).toString());
    }

    @Override
    public String toString() {
        return DateFormat.format("yyyy-MM-dd", calendar).toString();
    }

}
