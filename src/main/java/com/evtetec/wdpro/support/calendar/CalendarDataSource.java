/*
 * Abstract source that a subclass implements to return the date ranges for a given calendar
 * category, keeping one DataObserver that is set through a package-private setter.
 */
package com.evtetec.wdpro.support.calendar;

import java.util.List;

import app.calendar.CalendarCategoryItem;
import app.calendar.DateRange;

public abstract class CalendarDataSource {
    private DataObserver dataObserver;

    public abstract List<DateRange> getDays(CalendarCategoryItem calendarCategoryItem);

    void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }
}
