/*
 * Read-only holder pairing a calendar name with its CalendarInfo; nothing in the class assigns
 * either field, so both stay null unless filled from outside.
 */
package com.evtetec.wdpro.ticketsandpasses.data;

import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;

public class TicketCalendarDetails {

    private String calendarName;
    private CalendarInfo calendarInfo;

    public CalendarInfo getCalendarInfo() {
        return calendarInfo;
    }

    public String getCalendarName() {
        return calendarName;
    }
}
