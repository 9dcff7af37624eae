package com.evtetec.wdpro.commons;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers bound to a time zone and locale.
 * 
 */
public class Time {

  private final TimeZone timezone;
  private final Locale locale;

  public Time() {
    this.timezone = TimeZone.getDefault();
    this.locale = Locale.getDefault();
  }

  public Time(TimeZone timezone) {
    this.timezone = timezone;
    this.locale = Locale.getDefault();
  }

  public Time(TimeZone timezone, Locale locale) {
    this.timezone = timezone;
    this.locale = locale;
  }

  /**
   * Returns the date reformatted with the formatOut format, or the original string if it cannot be parsed.
   *
   * @param date           String the date to be parsed
   * @param formatIn       SimpleDateFormat the format in which the date is written
   * @param formatOut      SimpleDateFormat the format to which the date is going to be formatted
   * @return the date formatted with a new format
   */
  public static String formatDate(String date, SimpleDateFormat formatIn, SimpleDateFormat formatOut) {
    // A null date throws NullPointerException; unparseable text is returned unchanged.
    Preconditions.checkNotNull(date);

    Date parsedDate;

    try {
      // DateFormat.parse may stop before the end of the text, so trailing characters do not cause
      // a ParseException.
      parsedDate = formatIn.parse(date);
    } catch (ParseException pe) {
      return date;
    }

    return formatOut.format(parsedDate);
  }

  /**
   * Returns the date formatted with the given pattern using this instance's locale and time zone.
   *
   * @param date           Date the date to be parsed
   * @param formatOut      String the format to which the date is going to be formatted
   * @return the date formatted with a new format
   */
  public String formatDate(Date date, String formatOut) {
    return createFormatter(formatOut).format(date);
  }

  public SimpleDateFormat getFullDateFormatter() {
    return createFormatter("MMMM d, yyyy");
  }

  public SimpleDateFormat getShortTimeFormatter() {
    return createFormatter("h:mm a");
  }

  public SimpleDateFormat getServiceDateFormatter() {
    return createFormatter("yyyy-MM-dd");
  }

  public SimpleDateFormat getServiceTimeFormatter() {
    return createFormatter("HH:mm:ss");
  }

  public SimpleDateFormat getFullLongTimeWithTimezoneFormatter() {
    return createFormatter("EEE, d MMM yyyy z");
  }

  public SimpleDateFormat getZuluFormatter() {
    // The Z is a literal character, so the time is written in UTC whatever this instance's zone.
    SimpleDateFormat formatter = createFormatter("yyyy-MM-dd'T'HH:mm:ss'Z'");
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter;
  }

  public SimpleDateFormat createFormatter(String format) {
    // A new formatter is built on every call because SimpleDateFormat is not thread-safe, so
    // callers may keep or change the result without affecting anyone else.
    SimpleDateFormat formatter = new SimpleDateFormat(format, this.locale);
    formatter.setTimeZone(timezone);
    return formatter;
  }

  public int getMinuteOfDay(long timestamp) {
    // Uses this instance's time zone. For example, 14:30 gives 14 * 60 + 30 = 870.
    Calendar c = Calendar.getInstance(timezone);
    c.setTimeInMillis(timestamp);
    return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
  }

  public static long seconds(long timeInSeconds) {
    // Converts to milliseconds. For example, hours(2) = minutes(120) = seconds(7200) = 7,200,000.
    return timeInSeconds * 1000L;
  }

  public static long minutes(int timeInMinutes) {
    return seconds(timeInMinutes * 60);
  }

  public static long hours(int timeInHours) {
    return minutes(timeInHours * 60);
  }

  public static Date getNow() {
    return new Date();
  }

  public Date getNowTrimed() {
    return getNowTrimedCalendar().getTime();
  }

  public Calendar getNowTrimedCalendar() {
    // Midnight of the current day in this instance's zone.
    Calendar now = Calendar.getInstance(timezone);
    now.set(Calendar.HOUR_OF_DAY, 0);
    now.set(Calendar.MINUTE, 0);
    now.set(Calendar.SECOND, 0);
    now.set(Calendar.MILLISECOND, 0);
    return now;
  }

  public Calendar getCalendar() {
    return Calendar.getInstance(timezone);
  }

  public Date getDate(long timestamp) {
    Calendar cal = Calendar.getInstance(timezone);
    cal.setTimeInMillis(timestamp);
    return cal.getTime();
  }

  public boolean isSameDay(Date d1, Date d2) {
    boolean result;
    if (d1 == null || d2 == null) {
      // true only if both are null
      result = Objects.equal(d1, d2);
    } else {
      result = isSameDay(d1.getTime(), d2.getTime());
    }
    return result;
  }

  public boolean isSameDay(long t1, long t2) {
    Calendar cal1 = getCalendar();
    cal1.setTimeInMillis(t1);

    Calendar cal2 = getCalendar();
    cal2.setTimeInMillis(t2);

    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
  }

  public Date trimToHourAndMinute(Date date) {
    Calendar calendar = getCalendar();
    calendar.setTime(date);
    // Only the date fields are reset; seconds and milliseconds of the input are kept.
    calendar.set(Calendar.YEAR, 0);
    calendar.set(Calendar.MONTH, 0);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    return calendar.getTime();
  }

  /**
   * Offsets the day difference between two dates.
   *
   * @param startDate the start date.
   * @param endDate the end date.
   * @return an integer based offset counting day values.
   */
  public int daysBetween(Date startDate, Date endDate) {
    Calendar sDate = getCalendar();
    Calendar eDate = getCalendar();
    sDate.setTime(startDate);
    eDate.setTime(endDate);

    return daysBetween(sDate, eDate);
  }

  /**
   * Offsets the day difference between two calendars.
   * <p/>
   * Steps from the start towards the end, beginning with milliseconds and moving to coarser units
   * (seconds, minutes, hours, then days) once the current unit matches the end, counting every day change.
   *
   * @param startCal first calendar
   * @param endCal second calendar
   * @return an integer based offset counting day values.
   */
  private int daysBetween(Calendar startCal, Calendar endCal) {
    boolean forward = startCal.before(endCal);
    int dir = forward ? 1 : -1;

    final Calendar day = (Calendar) startCal.clone();

    int amount = 0;
    // Level 4 steps milliseconds, then seconds, minutes and hours, down to level 0 and below,
    // which steps whole days.
    int level = 4;

    while ((forward && day.before(endCal)) || (!forward && endCal.before(day))) {
      int units;
      switch (level) {
        case 1:
          units = Calendar.HOUR_OF_DAY;
          break;
        case 2:
          units = Calendar.MINUTE;
          break;
        case 3:
          units = Calendar.SECOND;
          break;
        case 4:
          units = Calendar.MILLISECOND;
          break;
        default:
          units = Calendar.DAY_OF_MONTH;
          break;
      }

      int before = day.get(Calendar.DAY_OF_MONTH);
      day.add(units, dir);
      int after = day.get(Calendar.DAY_OF_MONTH);

      // The level drops only on a step that left the day unchanged and made this unit equal the
      // end's. A step that crosses a day never drops it.
      if (before == after && day.get(units) == endCal.get(units)) {
        level--;
      }

      if (before != after) {
        // Counts calendar-day boundaries crossed, not 24-hour spans. Jan 1 23:00 to Jan 2 01:00
        // gives 1, Jan 1 01:00 to 23:00 gives 0, and reversed dates give negative values. Equal
        // dates give 0.
        amount += dir;
      }
    }

    return amount;
  }

  public boolean isToday(long timestamp) {
    return isSameDay(timestamp, getNow().getTime());
  }

  public boolean isTomorrow(long timestamp) {
    // Uses the default time zone, while the comparison uses this instance's zone.
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);

    return isSameDay(timestamp, tomorrow.getTime().getTime());
  }
}
