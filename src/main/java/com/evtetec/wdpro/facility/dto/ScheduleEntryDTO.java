package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * DTO for schedule of a particular facility
 */
public class ScheduleEntryDTO {

    private String type;

    private String date;

    private String startTime;

    private String endTime;

    /**
     * Parses the ISO date, optionally moves it one day forward, then takes only hour and minute
     * from the time string. A parse failure is rethrown unchecked.
     */
    private Calendar getCalendar(String dateStr, String timeStr, boolean nextDay, String timeZoneId) {
        DateUtils dateUtils = new DateUtils(TimeZone.getTimeZone(timeZoneId), Locale.US);
        Calendar calendar = dateUtils.getCalendar();
        Calendar calendarTime = dateUtils.getCalendar();

        try {

            calendar.setTime(dateUtils.getIsoDateFormat().parse(dateStr));

            // The day shift is applied to the date before the time is set, so a closing time after
            // midnight lands on the following date.
            if (nextDay) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }

            calendarTime.setTime(dateUtils.getTimeFormat().parse(timeStr));
            calendar.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return calendar;

    }

    /**
     * Returns the date of this schedule entry
     */
    public String getDate() {
        return date;
    }

    /**
     * Returns closing time
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns closing time as epoch millis, reading date and time in the given time zone.
     * An end time before the start time is taken to be on the next day.
     */
    public long getEndTimeEpoc(String timeZoneId) {
        // Compares the raw strings, so both times need the same fixed-width format. For example,
        // start "22:00" and end "01:00" compare greater, which moves the end to the next day.
        Calendar calendar = getCalendar(date, endTime, startTime.compareTo(endTime) > 0, timeZoneId);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns opening time
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns opening time as epoch millis, reading date and time in the given time zone.
     */
    public long getStartTimeEpoc(String timeZoneId) {
        return getCalendar(date, startTime, false, timeZoneId).getTimeInMillis();
    }

    /**
     * Returns the type of this schedule.
     */
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{type: %s, date: %s, startTime: %s, endTime: %s}", type, date, startTime, endTime);
    }
}
