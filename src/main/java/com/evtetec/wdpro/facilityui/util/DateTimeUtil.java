/*
 * Formats times in the device's 12- or 24-hour style and checks whether date ranges cover a whole
 * day. Both formatDate12or24Hour overloads go through chineseSanitizer. It picks the pattern
 * through get12or24HourStringFormat, formats with the given Time, and replaces the AM/PM markers
 * for Chinese locales. The span checks compare timestamp differences with Time.hours(24).
 */
package com.evtetec.wdpro.facilityui.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeUtil {

    public static String formatDate12or24Hour(Context context, Time time, Date date) {
        return chineseSanitizer(context, time, date);
    }

    public static String formatDate12or24Hour(Context context, Time time, long milis) {
        Date date = new Date(milis);
        return formatDate12or24Hour(context, time, date);
    }

    public static SimpleDateFormat get12or24HourDateFormat(Context context ,Time time) {
        return time.createFormatter(get12or24HourStringFormat(context));
    }

    public static String get12or24HourStringFormat(Context context) {
        String timeFormat;
        if(DateFormat.is24HourFormat(context)){
            timeFormat = context.getString(R.string.format_24_hours);
        } else {
            timeFormat = context.getString(R.string.format_12_hours);
        }
        return timeFormat;
    }

    public static String getTimeSeparator(Context context) {
        return context.getString(R.string.time_separator);
    }

    public static boolean dateRangeSpans24Hours(long startTimestamp, long endTimestamp) {
        // The test is inclusive. For example, with start 0 and end equal to Time.hours(24), the
        // method returns true.
        return (endTimestamp - startTimestamp) >= Time.hours(24);
    }

    public static boolean schedulesSpan24Hours(List<Schedule> schedules) {
        // Returns true at the first schedule that spans a day; an empty list returns false.
        for (Schedule schedule : schedules) {
            if (dateRangeSpans24Hours(schedule.getStartDate(), schedule.getEndDate())) {
                return true;
            }
        }
        return false;
    }

    private static String chineseSanitizer(Context context, Time time, Date date) {
        String formattedDate = time.formatDate(date, get12or24HourStringFormat(context));

        // The language test ignores case but the AM/PM replacement does not, so lowercase markers
        // pass through unchanged.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("zh")){
            return formattedDate.replace("AM", "上午").replace("PM", "下午");
        } else  {
            return formattedDate;
        }
    }
}
