/*
 * Describes one cell of a month grid: its year, month and day, whether the day is shown and
 * enabled, and its DayParams. Equality and hashing use only the date, so two models for the same
 * date with different flags or params count as equal.
 */
package com.evtetec.wdpro.support.monthview_calendar.model;

import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * This class represents a model of a single day that needs to be displayed in a calendar view.
 */

public final class CalendarModel implements Serializable {
    private final int year;
    private final int month;
    private final int day;
    /**
     * Reports whether the cell shows this day. Nothing here checks it against the enabled flag or
     * the params.
     */
    private final boolean isDisplayedDay;
    private final boolean isEnabledDay;
    private final DayParams dayParams;

    public CalendarModel(int year, int month, int day, boolean isDisplayedDay, boolean isEnabledDay, DayParams dayParams) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isDisplayedDay = isDisplayedDay;
        this.isEnabledDay = isEnabledDay;
        this.dayParams = dayParams;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public DayParams getDayParams() {
        return dayParams;
    }


    public boolean isDisplayedDay() {
        return isDisplayedDay;
    }

    public boolean isEnabledDay() {
        return isEnabledDay;
    }

    /**
     * Built from the same three fields that equals compares, so equal models get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(year, month, day);
    }

    @Override
    public boolean equals(Object object) {
        // Any other type, including null, falls through and returns false.
        if (object instanceof CalendarModel) {
            CalendarModel other = (CalendarModel) object;
            return (this.year == other.year && this.month == other.month
                    && this.day == other.day);
        }
        return false;
    }
}
