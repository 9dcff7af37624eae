/*
 * Calendar helpers for counting days between dates, comparing by day alone, building a date in a
 * given time zone, and checking that a resource holds a colour. They also append a date's
 * selection state and hint to an accessibility description. isDateInRange and createDate rely on
 * stripTime, which returns a midnight copy and leaves its input untouched.
 */
package calendar;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.di2.StringIds;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.calendar.DateRange;

public class CalendarUtils
{
    /**
     * Within one year this is the absolute difference in day of year. Across years it works on
     * clones: the later date steps back a year at a time, adding each year's length, and then the
     * earlier day of year is subtracted. For example, 2 Jan of year N+1 against 31 Dec of year N,
     * where N has 365 days, gives 2 + 365 - 365 = 2. The result is never negative.
     */
    public static int daysBetween(final Calendar startDate, final Calendar endDate)
    {
        final Calendar start = (Calendar) startDate.clone();
        final Calendar end = (Calendar) endDate.clone();

        if (end.get(Calendar.YEAR) == start.get(Calendar.YEAR))
        {
            return Math.abs(end.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR));
        }

        final boolean isEndVisibleLater = start.get(Calendar.YEAR) <= end.get(Calendar.YEAR);
        // make startMoment always the later one
        final Calendar startMoment;
        final Calendar endMoment;
        if (isEndVisibleLater)
        {
            startMoment = end;
            endMoment = start;
        }
        else
        {
            startMoment = start;
            endMoment = end;
        }

        int daysBetween = startMoment.get(Calendar.DAY_OF_YEAR);

        while (startMoment.get(Calendar.YEAR) > endMoment.get(Calendar.YEAR))
        {
            startMoment.add(Calendar.YEAR, -1);
            daysBetween += startMoment.getActualMaximum(Calendar.DAY_OF_YEAR);
        }

        daysBetween -= endMoment.get(Calendar.DAY_OF_YEAR);

        return daysBetween;
    }

    /**
     * Appends the selection state and the accessibility hint of a date to the builder.
     *
     * @param builder      the builder to append the description hint to
     * @param forSelection whether the hint is for users trying to select the date
     * @param enabled      whether the date is currently selected
     * @return the same builder instance with appended hint
     */
    public static ContentDescriptionBuilder describeDate(final ContentDescriptionBuilder builder,
            final boolean forSelection, final boolean enabled) {
        final int hintId;
        final int suffix;

        if (forSelection) {
            hintId = StringIds.calendar_accessibility_hint_date_selectable;
            suffix = StringIds.accessibility_button_suffix;

            // Only a selectable date can announce "selected", and that phrase comes before the
            // suffix, which is followed by the separated hint.
            if (enabled) {
                builder.appendPhraseRes(StringIds.accessibility_selected);
            }
        } else {
            hintId = StringIds.calendar_accessibility_hint_date_disabled;
            suffix = StringIds.accessibility_disabled;
        }

        builder
                .appendPhraseRes(suffix)
                .appendResWithSeparator(hintId, StringIds.accessibility_hint_separator);

        return builder;
    }

    public static boolean isColorValue(final Context context, final int resId) {
        // An id of -1 counts as a colour. Otherwise references are resolved and the value type
        // must lie in the colour int range, so a dimension returns false.
        if (resId != -1) {
            final TypedValue value = new TypedValue();
            final Resources resources = context.getResources();
            resources.getValue(resId, value, true);
            return (value.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (value.type <= TypedValue.TYPE_LAST_COLOR_INT);
        }

        return true;
    }

    public static boolean isDateInRange(final DateRange range, final Calendar date) {
        final Calendar start = CalendarUtils.stripTime(date);
        final Calendar min = CalendarUtils.stripTime(range.getStart());
        final Calendar max = CalendarUtils.stripTime(range.getEnd());

        // Both ends are inclusive at day level, so a date equal to the stripped start or end
        // counts as inside.
        return (min.before(start) || min.getTime().equals(start.getTime()))
                && (max.after(start) || max.getTime().equals(start.getTime()));
    }

    public static boolean isSameDay(final Calendar first, final Calendar second) {
        // A null on either side gives false instead of throwing.
        return first != null
                && second != null
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH)
                && first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH);
    }

    public static Calendar createDate(final Calendar date, final TimeZone timeZone, final int firstDayOfWeek) {
        final Calendar day = new GregorianCalendar(timeZone);
        day.setFirstDayOfWeek(firstDayOfWeek);
        // set leaves the hour and minute from construction time, and stripTime then clears them.
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return CalendarUtils.stripTime(day);
    }

    public static Calendar stripTime(final Calendar day) {
        final Calendar copy = (Calendar) day.clone();
        copy.set(Calendar.HOUR_OF_DAY, 0);
        copy.set(Calendar.MINUTE, 0);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }
}
