/*
 * Builds the schedule text that facility status strategies show in finder lists. It pulls a
 * facility's schedules from a SchedulesEvent, sorts them by start time and keeps future
 * performance times and operating hours. Each is formatted as a styled time or time range by
 * applyScheduleFont and getScheduleForType, and the entries are joined with commas.
 * getScheduleTimings and getEllipsizedSchedulesString are the two joiners; the second caps the
 * output at two entries plus an ellipsis. getAccessibilityScheduleTimings can then prepend a
 * spoken prefix. Subclasses implement the FacilityStatusStrategy methods using these helpers and
 * share the context, the clock and two lazily loaded typefaces.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseStatusStrategy implements FacilityStatusStrategy {

    /**
     * Matches a 12-hour time such as "9:30 AM": group 1 is "9:30" and group 2 is " AM". A 24-hour
     * value like "21:30" has no whitespace after the digits, so it does not match.
     */
    private static final Pattern SCHEDULE_PATTERN_12HS = Pattern.compile("(\\d*:\\d*)(\\s.*)");
    private static final String COMMA_SEPARATOR = ", ";
    private static final String ELLIPSIS = "\u2026";

    private final Time time;

    protected final Context context;

    /**
     * Both typefaces are loaded on the first call to applyScheduleFont and reused afterwards.
     */
    private Typeface avenirRoman;
    private Typeface avenirHeavy;

    public BaseStatusStrategy(Context context, Time time) {
        this.context = context;
        this.time = time;
    }

    /**
     * Returns an empty builder for null or empty input. Otherwise the time part is styled heavy
     * and any trailing period text is styled roman; text that does not match the pattern is styled
     * heavy as a whole.
     */
    private SpannableStringBuilder applyScheduleFont(String format) {
        if (TextUtils.isEmpty(format)) {
            return new SpannableStringBuilder("");
        }
        // Reloads both fonts if either is missing, so they are always set as a pair before any
        // styling.
        if (avenirHeavy == null || avenirRoman == null) {
            avenirRoman = ResourcesCompat.getFont(context, R.font.avenir_roman);
            avenirHeavy = ResourcesCompat.getFont(context, R.font.avenir_heavy);
        }

        SpannableStringBuilder scheduleFormat = new SpannableStringBuilder();
        Matcher matcher = SCHEDULE_PATTERN_12HS.matcher(format);
        if (matcher.find()) {
            SpannableString timeFormat = DisneyFonts.getStyledSpannableString(context, matcher.group(1),
                    R.style.Avenir_Black_H2_D_Bold, avenirHeavy);
            SpannableString periodFormat = DisneyFonts.getStyledSpannableString(context, matcher.group(2),
                    R.style.Avenir_Roman_B2_D, avenirRoman);
            scheduleFormat.append(timeFormat)
                    .append(periodFormat);
        } else {
            // 24HS format
            SpannableString timeFormat = DisneyFonts.getStyledSpannableString(context, format,
                    R.style.Avenir_Black_H2_D_Bold, avenirHeavy);
            scheduleFormat.append(timeFormat);

        }
        return scheduleFormat;
    }

    /**
     * Prepends the spoken prefix when any schedule of the facility formats to the same start and
     * end text, that is, a single time. The break stops the prefix from being inserted again for
     * later matches. If no schedule matches, scheduleTimings is returned unchanged.
     */
    protected String getAccessibilityScheduleTimings(FinderItem finderItem, String scheduleTimings,
                                                     SchedulesEvent schedulesEvent) {
        for (Schedule schedule : schedulesEvent.getSchedulesForFacility(finderItem.getBaseFacilityId())) {
            String startTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getStartDate());
            String endTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getEndDate());
            if (startTime.equals(endTime)) {
                // generate default accessibility timings
                String accessibilityPrefix = getAccessibilityScheduleTimingsPrefix(finderItem);
                scheduleTimings = new StringBuilder(scheduleTimings).insert(0, accessibilityPrefix)
                        .toString();
                break;
            }
        }
        return scheduleTimings;
    }

    /**
     * Returns plain text, so the font spans added by applyScheduleFont are not kept in the result.
     */
    protected String getScheduleTimings(FinderItem finderItem, SchedulesEvent schedulesEvent) {
        SpannableStringBuilder schedulesEllipsized = new SpannableStringBuilder("");

        List<Schedule> schedules = schedulesEvent.getSchedulesForFacility(finderItem.getBaseFacilityId());
        if (!schedules.isEmpty()) {
            // Sorts the list returned by getSchedulesForFacility in place, earliest start first,
            // so the entries appear in time order.
            Collections.sort(schedules, new Comparator<Schedule>() {
                @Override
                public int compare(Schedule o1, Schedule o2) {
                    return Long.compare(o1.getStartDate(), o2.getStartDate());
                }
            });

            List<SpannableStringBuilder> performances = getPerformancesFromSchedule(schedules);
            if (!performances.isEmpty()) {
                appendSchedulesToBuilder(schedulesEllipsized, performances);
            }

            // appendSchedulesToBuilder clears the builder first, so when both lists are non-empty
            // the operating hours replace the performance times rather than following them.
            List<SpannableStringBuilder> operatingHours = getOperatingHoursFromSchedule(schedules);
            if (!operatingHours.isEmpty()) {
                appendSchedulesToBuilder(schedulesEllipsized, operatingHours);
            }
        }

        return schedulesEllipsized.toString();
    }

    /**
     * Keeps only OPERATING schedules. A range spanning 24 hours becomes the fixed "open 24 hours"
     * string; any other range is kept only if FinderAdapterUtils.isTimeInFuture accepts it. A
     * schedule that throws is logged and skipped, so one bad entry does not empty the list.
     */
    protected List<SpannableStringBuilder> getOperatingHoursFromSchedule(List<Schedule> schedules) {
        List<SpannableStringBuilder> operatingHours = new ArrayList<>();
        for (Schedule schedule : schedules) {
            try {
                long startDate = schedule.getStartDate();
                long endDate = schedule.getEndDate();
                if (schedule.getType() == Schedule.ScheduleType.OPERATING) {
                    if (DateTimeUtil.dateRangeSpans24Hours(startDate, endDate)) {
                        operatingHours.add(new SpannableStringBuilder().append(context.getString(R.string.finder_detail_open_24_hours)));
                    } else {
                        if (FinderAdapterUtils.isTimeInFuture(new Date(schedule.getStartDate()), new Date(schedule.getEndDate()))) {
                            operatingHours.add(getScheduleForType(schedule));
                        }
                    }
                }
            } catch (Exception e) {
                DLog.e(e.getMessage());
            }
        }
        return operatingHours;
    }

    /**
     * Keeps PERFORMANCE_TIME schedules that do not span 24 hours and that isTimeInFuture accepts;
     * every other type is ignored. Exceptions are logged and skipped per schedule, as in
     * getOperatingHoursFromSchedule.
     */
    protected List<SpannableStringBuilder> getPerformancesFromSchedule(List<Schedule> schedules) {
        List<SpannableStringBuilder> performances = Lists.newArrayList();

        for (Schedule schedule : schedules) {
            try {
                long startDate = schedule.getStartDate();
                long endDate = schedule.getEndDate();
                switch (schedule.getType()) {
                    case PERFORMANCE_TIME:
                        if (!DateTimeUtil.dateRangeSpans24Hours(startDate, endDate) && FinderAdapterUtils.isTimeInFuture(new Date(startDate), new Date(endDate))) {
                            performances.add(getScheduleForType(schedule));
                        }
                        break;
                    default: // no-op
                        break;
                }
            } catch (Exception e) {
                DLog.e(e.getMessage());
            }
        }
        return performances;
    }

    /**
     * Clears the builder first, so its content is only the entries of this call; for example,
     * entries A, B and C give "A, B, C".
     */
    private void appendSchedulesToBuilder(SpannableStringBuilder schedulesEllipsized,
                                          List<SpannableStringBuilder> schedulesList) {
        schedulesEllipsized.clear();
        Iterator<SpannableStringBuilder> scheduleIterator = schedulesList.iterator();
        //Callers pass a non-empty list; separators go between the entries
        schedulesEllipsized.append(scheduleIterator.next());
        while (scheduleIterator.hasNext()) {
            schedulesEllipsized.append(COMMA_SEPARATOR);
            schedulesEllipsized.append(scheduleIterator.next());
        }
    }

    /**
     * Formats one schedule as a styled time. When the start and end format to the same text, only
     * one time is shown; otherwise the result is the start, the separator from
     * DateTimeUtil.getTimeSeparator, and the end.
     */
    private SpannableStringBuilder getScheduleForType(Schedule schedule) {
        String startDate = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getStartDate());
        String endDate = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getEndDate());
        SpannableStringBuilder timeFormat = new SpannableStringBuilder("");

        if (startDate.equals(endDate)) {
            timeFormat.append(applyScheduleFont(startDate));
        } else {
            timeFormat.append(applyScheduleFont(startDate))
                    .append(DateTimeUtil.getTimeSeparator(context))
                    .append(applyScheduleFont(endDate));
        }
        return timeFormat;
    }

    /**
     * ENTERTAINMENT items get the entertainment availability prefix; every other facility type is
     * announced with the "starts at" string.
     */
    private String getAccessibilityScheduleTimingsPrefix(FinderItem finderItem) {
        boolean shouldAnnounceAsStartsAt;
        if (finderItem.getType() == Facility.FacilityDataType.ENTERTAINMENT) {
            shouldAnnounceAsStartsAt = false;
        } else {
            shouldAnnounceAsStartsAt = true;
        }

        return shouldAnnounceAsStartsAt
                ? context.getString(R.string.accessibility_starts_at)
                : context.getString(R.string.renlatix_availability_entertainment_prefix);
    }

    /**
     * Joins performances first and then operating hours, each flattened to text by string
     * concatenation, and shows at most two entries. For entries A, B and C the loop builds "A, "
     * and then "A, B, "; at i == 2 the trailing comma is cut and the ellipsis added, giving "A,
     * B…". With only A and B, the loop ends at "A, B, " and the later trim gives "A, B". An empty
     * list yields an empty string.
     */
    protected CharSequence getEllipsizedSchedulesString(FinderItem finderItem, SchedulesEvent schedulesEvent) {
        List<Schedule> schedules = schedulesEvent.getSchedulesForFacility(finderItem.getBaseFacilityId());

        // Sorting in place before filtering keeps both derived lists in start-time order.
        Collections.sort(schedules, (o1, o2) -> Long.compare(o1.getStartDate(), o2.getStartDate()));

        List<SpannableStringBuilder> operatingHours = getOperatingHoursFromSchedule(schedules);
        List<SpannableStringBuilder> performances = getPerformancesFromSchedule(schedules);
        performances.addAll(operatingHours);

        String schedulesEllipsized = "";

        for (int i = 0; i < performances.size(); i++) {
            if (i == 2) {
                //Replace comma with ellipsis
                schedulesEllipsized = schedulesEllipsized.substring(0, schedulesEllipsized.length() - COMMA_SEPARATOR.length());
                schedulesEllipsized += ELLIPSIS;
                break;
            }
            schedulesEllipsized += performances.get(i) + COMMA_SEPARATOR;
        }

        //Remove a comma if there are only one or two performances
        if (!TextUtils.isEmpty(schedulesEllipsized) && performances.size() <= 2) {
            schedulesEllipsized = schedulesEllipsized.substring(0, schedulesEllipsized.length() - COMMA_SEPARATOR.length());
        }

        return schedulesEllipsized;
    }
}
