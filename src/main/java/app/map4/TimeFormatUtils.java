/*
 * Static helpers for showing times. They pick the 12- or 24-hour pattern string from resources
 * based on the device setting, format dates through DateUtils, and detect schedules that span a
 * full day or more. formatTime and formatTimeMillis both go through formatLocalizedTime, which
 * swaps the AM and PM markers when the language is Chinese.
 */
package app.map4;

import android.content.Context;
import android.text.format.DateFormat;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Schedule;

import app.dashboard.res.StringResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeFormatUtils {

    private static String formatLocalizedTime(Context context, DateUtils dateUtils, Date date) {
        String output = dateUtils.formatDate(date, getTimeFormatPattern(context));
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("zh")) {
            // Chinese uses localized AM/PM markers
            output = output.replace("AM", "上午").replace("PM", "下午");
        }
        return output;
    }

    public static boolean isMoreThanDayApart(long firstTime, long secondTime) {
        // The bound is inclusive, so a span of exactly 24 hours counts. An end before the start
        // gives a negative difference and returns false.
        return (secondTime - firstTime) >= DateUtils.hoursToMillis(24);
    }

    public static String formatTimeMillis(Context context, DateUtils dateUtils, long time) {
        return formatTime(context, dateUtils, new Date(time));
    }

    public static String formatTime(Context context, DateUtils dateUtils, Date date) {
        return formatLocalizedTime(context, dateUtils, date);
    }

    public static SimpleDateFormat getTimeFormat(Context context, DateUtils dateUtils) {
        return dateUtils.createFormat(getTimeFormatPattern(context));
    }

    public static String getTimeFormatPattern(Context context) {
        // The pattern string comes from resources and is chosen by the device's 24-hour setting
        // each time this is called.
        return context.getString(DateFormat.is24HourFormat(context) ? StringResources.format_24_hours : StringResources.format_12_hours);
    }

    public static String getTimeSeparator(Context context) {
        return context.getString(StringResources.time_separator);
    }

    public static boolean hasMultiDaySchedule(List<Schedule> schedules) {

        for (Schedule schedule : schedules) {
            // Returns true at the first schedule spanning 24 hours or more; an empty list gives
            // false.
            if (TimeFormatUtils.isMoreThanDayApart(schedule.getStartDate(), schedule.getEndDate())) {
                return true;
            }
        }

        return false;
    }
}
