package com.evtetec.wdpro.commons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import com.google.common.base.Preconditions;

/**
 * Commons Utility class to handle date operations. All the singular methods tries to be a one line common used, where is
 * possible other methods relocation is done to avoid the import of so many methods.
 *
 */
@SuppressWarnings("PMD.ShortMethodName")
public class DateUtils {
    /**
     * Fixed at construction. Instance methods build calendars and formats with these, except
     * getMinutesOfDay and isTomorrow, which use the JVM default zone.
     */
    private final TimeZone timezone;
    private final Locale locale;

    /**
     * Default constructor with default {@link TimeZone} and {@link Locale}.
     */
    public DateUtils() {
        this.timezone = TimeZone.getDefault();
        this.locale = Locale.getDefault();
    }

    /**
     * Constructor with a provided {@link TimeZone} and default {@link Locale}.
     *
     * @param timezone the {@link TimeZone} to set
     */
    public DateUtils(TimeZone timezone) {
        // The default locale is read once, here. Later changes to the default do not affect this
        // instance.
        this.timezone = timezone;
        this.locale = Locale.getDefault();
    }

    /**
     * Constructor with provided {@link TimeZone} and {@link Locale}.
     *
     * @param timezone the {@link TimeZone} to set
     * @param locale the {@link Locale} to set
     */
    public DateUtils(TimeZone timezone, Locale locale) {
        this.timezone = timezone;
        this.locale = locale;
    }

    /**
     * Convert minutes in milliseconds.
     *
     * @param minutes the minutes to convert.
     * @return the converted minutes.
     */
    public static long minutesToMillis(int minutes) {
        // minutes * 60 is computed in int, so results are correct only for |minutes| up to
        // 35,791,394. Example: 90 → 5,400 s → 5,400,000 ms.
        return secondsToMillis(minutes * 60);
    }

    /**
     * Convert hours in milliseconds.
     *
     * @param hours the hours to convert.
     * @return the converted hours to milliseconds.
     */
    public static long hoursToMillis(int hours) {
        // Both multiplications are in int, which limits hours to ±596,523. Example: 2 → 120 min →
        // 7,200,000 ms.
        return minutesToMillis(hours * 60);
    }

    /**
     * Convert seconds to milliseconds.
     *
     * @param seconds the seconds to be converted.
     * @return the converted seconds to milliseconds.
     */
    public static long secondsToMillis(long seconds) {
        return seconds * 1000L;
    }

    /**
     * Counts the days between 2 {@link Date} objects.
     *
     * @param from the starting date.
     * @param to the ending date.
     * @return the total number of full days between the dates
     */
    public int daysBetween(Date from, Date to) {
        // Day boundaries are taken from the configured time zone.
        Calendar c1 = getCalendar();
        Calendar c2 = getCalendar();
        c1.setTime(from);
        c2.setTime(to);
        return countUnitsBetween(c1, c2);
    }

    /**
     * Counts the day changes between 2 {@link Calendar} objects.
     *
     * @param c1 The start time in a <code>Calendar</code> instance
     * @param c2 The end time in a <code>Calendar</code> instance
     * @return the number of day changes between the dates, negative if c2 is before c1
     */
    private int countUnitsBetween(Calendar c1, Calendar c2) {
        // dates must be absolutely set before calculating the difference to avoid problems due to DST
        int diff = 0;
        boolean forward = c1.before(c2);
        int offset = forward ? 1 : -1;

        // Cloned so that stepping does not modify the caller's c1.
        Calendar sd = (Calendar) c1.clone();

        // 4 = milliseconds, 3 = seconds, 2 = minutes, 1 = hours, anything lower = days
        int precision = 4;

        while (forward && sd.before(c2) || !forward && c2.before(sd)) {
            int calendarConstant;
            switch (precision) {
                case 1:
                    calendarConstant = Calendar.HOUR_OF_DAY;
                    break;
                case 2:
                    calendarConstant = Calendar.MINUTE;
                    break;
                case 3:
                    calendarConstant = Calendar.SECOND;
                    break;
                case 4:
                    calendarConstant = Calendar.MILLISECOND;
                    break;
                default:
                    calendarConstant = Calendar.DAY_OF_MONTH;
                    break;
            }
            int todayDay = sd.get(Calendar.DAY_OF_MONTH);
            sd.add(calendarConstant, offset);

            // after adding the offset, if the day did not change and the field now matches the end date, we move on
            // to the next coarser unit
            int dayLater = sd.get(Calendar.DAY_OF_MONTH);
            if (todayDay == dayLater && sd.get(calendarConstant) == c2.get(calendarConstant)) {
                precision--;
            }

            // every change of day counts towards the difference
            if (todayDay != dayLater) {
                diff += offset;
            }
        }
        return diff;
    }

    /**
     * Reformats a date (from one format to another).
     *
     * @param date the date to reformat
     * @param from the input format
     * @param to the format we want as output
     * @return the date reformatted
     */
    public static String reformatDate(String date, SimpleDateFormat from, SimpleDateFormat to) {
        // A null date throws. Text that `from` cannot parse is returned unchanged instead of
        // failing. The format instances must not be used by another thread during this call.
        Preconditions.checkNotNull(date);
        Date parsed;
        try {
            parsed = from.parse(date);
            return to.format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Returns the current date.
     */
    public static Date now() {
        return new Date();
    }

    /**
     * Returns the beginning of the day.
     *
     * @param date a {@link Date}
     * @return a new {@link Date} with hours, minutes, seconds and millis reseted to zero (valid on the current timezone)
     */
    public Date startOfDay(Date date) {
        Preconditions.checkNotNull(date);

        // Year, month and day are taken from the given date. The time fields are zeroed, giving
        // midnight of that day in the configured zone.
        Calendar calendar = getCalendar();
        Calendar provided = getCalendar();
        provided.setTime(date);
        calendar.set(Calendar.YEAR, provided.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, provided.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, provided.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Sets year to 0, month to January and day of month to 1, keeping the time of day.
     *
     * @param date a {@link Date}
     * @return a new {@link Date} with the same time of day and the date part reset.
     */
    public Date startOfYear(Date date) {
        // Every result has the same date part, so results compare by time of day only. Do not
        // treat their year as meaningful.
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.YEAR, 0);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Adds a number of the provided calendar component to a Date.
     *
     * @param date the date to run add on
     * @param field the calendar field constant (Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY) for example.
     * @param amount The number of that field to add to the time.
     * @return the new date.
     */
    public Date addToDate(Date date, int field, int amount) {
        Preconditions.checkNotNull(date);
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        // Larger fields roll over. Example: Jan 31 plus 1 DAY_OF_MONTH gives Feb 1.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Creates a new {@link SimpleDateFormat} with the patter provided and the current {@link TimeZone}.
     *
     * @param pattern as described in {@link SimpleDateFormat}.
     * @return the already created {@link SimpleDateFormat}.
     */
    public SimpleDateFormat createFormat(String pattern) {
        // A new instance on every call, so callers never share a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setTimeZone(timezone);
        return simpleDateFormat;
    }

    /**
     * Formats a <code>Date</code> object into a string with a given SimpleDateFormat pattern.
     *
     * @param date the date object to format
     * @param pattern the time pattern
     * @return the time formatted
     */
    public String formatDate(Date date, String pattern) {
        return createFormat(pattern).format(date);
    }

    /**
     * Returns a new instance of {@link Calendar} for the configured {@link TimeZone}.
     *
     * @return the new {@link Calendar}
     */
    public Calendar getCalendar() {
        return Calendar.getInstance(timezone);
    }

    /**
     * Transforms a time in millis into its correspondant {@link Date} on the provided {@link TimeZone}.
     *
     * @param millis the milliseconds since January 1, 1970, 00:00:00 GMT.
     * @return the resulting date
     */
    public Date dateFromMillis(long millis) {
        Calendar c = Calendar.getInstance(timezone);
        c.setTimeInMillis(millis);
        return c.getTime();
    }

    /**
     * String format: January 31, 2012.
     *
     * @return a new {@link SimpleDateFormat} that outputs long date format.
     */
    public SimpleDateFormat getLongDateFormat() {
        return createFormat("MMMM d, yyyy");
    }

    /**
     * String format: Tue, 31 Jan 2012 GMT-03:00.
     *
     * @return new {@link SimpleDateFormat} that outputs a full long date format.
     */
    public SimpleDateFormat getFullDateFormat() {
        return createFormat("EEE, d MMM yyyy z");
    }

    /**
     * Returns the {@link Locale} specified.
     *
     * @return the {@link Locale}.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Returns the number of minutes after midnight.
     *
     * @param millis the milliseconds time
     * @return amount of minutes after midnight of that day for that particular time.
     */
    public int getMinutesOfDay(long millis) {
        // Uses the JVM default zone, not the configured one. Example: 09:30 → 9 * 60 + 30 = 570.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Returns the start of today (Today at 00:00:00.000).
     *
     * @return {@link Date} from today at midnight.
     */
    public Date getStartOfToday() {
        return getTodayCalendar().getTime();
    }

    /**
     * Returns a new Calendar on today at 00:00:00.000.
     *
     * @return {@link Calendar} configured for 00h00, same month and same year as of today. It doesn't have the same
     * milliseconds.
     */
    public Calendar getTodayCalendar() {
        // Today's date is determined in the configured zone before the time fields are cleared.
        Calendar calendar = Calendar.getInstance(timezone);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    /**
     * Creates a new {@link SimpleDateFormat} with "yyyy-MM-dd" pattern and the current {@link TimeZone}.
     *
     * @return the already created {@link SimpleDateFormat}.
     */
    public SimpleDateFormat getIsoDateFormat() {
        return createFormat("yyyy-MM-dd");
    }

    /**
     * Creates a new {@link SimpleDateFormat} with "HH:mm:ss" pattern and the current {@link TimeZone}.
     *
     * @return the already created {@link SimpleDateFormat}.
     */
    public SimpleDateFormat getTimeFormat() {
        return createFormat("HH:mm:ss");
    }

    /**
     * Creates a new {@link SimpleDateFormat} with "h:mm a" pattern and the current {@link TimeZone}.
     *
     * @return the already created {@link SimpleDateFormat}.
     */
    public SimpleDateFormat getTime12Format() {
        return createFormat("h:mm a");
    }

    /**
     * Returns a yyyy-MM-dd'T'HH:mm:ss'Z' formatter for the current {@link TimeZone}.
     *
     * @return a new {@link SimpleDateFormat} that outputs an iso8601 date format.
     */
    public SimpleDateFormat getIsoDateTimeFormat() {
        // 'Z' is a literal character, not an offset. The text reflects the configured zone, so it
        // is UTC only when that zone is UTC.
        return createFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /**
     * String format: Jan 31, 2012.
     *
     * @return a new {@link SimpleDateFormat} normal date format.
     */
    public SimpleDateFormat getShortDateFormat() {
        return createFormat("MMM dd, yyyy");
    }

    /**
     * Returns the {@link TimeZone} specified.
     *
     * @return the {@link TimeZone}.
     */
    public TimeZone getTimeZone() {
        return timezone;
    }

    /**
     * Checks if two dates are on the same day.
     *
     * @param dateOne a {@link Date}
     * @param dateTwo a {@link Date}
     * @return true if both dates are on the same day or both are null, false otherwise.
     */
    public boolean isSameDate(Date dateOne, Date dateTwo) {
        // Both null returns true. Exactly one null returns false.
        if (dateOne == null || dateTwo == null) {
            return Objects.equals(dateOne, dateTwo);
        }
        return isSameDay(dateOne.getTime(), dateTwo.getTime());
    }

    /**
     * Compares two times and checks if they are on the same day accounting for DST changes.
     *
     * @param timeOne a time to check.
     * @param timeTwo a time to check.
     * @return true if the times are in the same day, false otherwise.
     */
    public boolean isSameDay(long timeOne, long timeTwo) {
        Calendar c1 = getCalendar();
        c1.setTimeInMillis(timeOne);

        Calendar c2 = getCalendar();
        c2.setTimeInMillis(timeTwo);
        // Compared in the configured zone. Example: 23:30 and 00:30 the next day are one hour
        // apart but return false.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(
                Calendar.DAY_OF_YEAR);
    }

    /**
     * Compare today's time with timeOne.
     *
     * @param timeOne a number of millis to check
     * @return true if the times are in today, false otherwise.
     */
    public boolean isToday(long timeOne) {
        return isSameDay(timeOne, now().getTime());
    }

    /**
     * Compare tomorrow's time with timeOne.
     *
     * @param timeOne a number of millis to check
     * @return true if the times are in tomorrow, false otherwise.
     */
    public boolean isTomorrow(long timeOne) {
        // "Tomorrow" is computed in the JVM default zone, then compared using the configured zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return isSameDay(timeOne, calendar.getTime().getTime());
    }
}
