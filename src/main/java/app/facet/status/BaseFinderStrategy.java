/*
 * Turns one facility's status into finder text, answering each FacilityStatusStrategy call through
 * an overridable hook. Subclasses must supply matches and getFallbackText; the other hooks return
 * empty text until overridden. By default getStatusText and getStatusDetail both end at
 * getPrefixStatus, because getSummary calls getDetailedSummary. The protected schedule helpers
 * take the item's schedules from the ScheduleIndex as a copy sorted by start time, keep those that
 * have not ended, and format each one as a time range.
 */
package app.facet.status;

import android.content.Context;
import android.text.TextUtils;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the finder's status strategies: a strategy gives its summary, detailed summary, match
 * and fallback text, which answer {@link FacilityStatusStrategy}'s status text, detail, appliesTo
 * and subtext; the detailed summary defaults to the status prefix. Schedule times are written in
 * the park's time zone, 12 or 24 hours as the device is set.
 */
public abstract class BaseFinderStrategy implements FacilityStatusStrategy {
    private static final String COMMA_SEPARATOR = ", ";
    private static final String ELLIPSIS = "\u2026";

    protected final Context context;
    protected final DateUtils time;
    protected GlueTextLocalizer glueTextUtil;

    public BaseFinderStrategy(Context context, DateUtils time) {
        this.context = context;
        this.time = time;
    }

    /**
     * Overriding only getDetailedSummary or getPrefixStatus changes the status text too, since
     * this default passes straight through to getDetailedSummary.
     */
    public CharSequence getSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        return getDetailedSummary(item, facetList, waitTimeIndex, scheduleIndex);
    }

    public CharSequence getDetailedSummary(FacilityItem item, List<FacilityFacet> facetList,
            WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        return getPrefixStatus(item, facetList, waitTimeIndex, scheduleIndex);
    }

    public abstract boolean matches(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex);

    public abstract CharSequence getFallbackText(FacilityItem item, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex);

    public CharSequence getFacilityFlagIcon(FacilityItem finderItem) {
        return "";
    }

    public CharSequence getFacilityFlagLabel(FacilityItem finderItem) {
        return "";
    }

    /**
     * Returning "" here leaves both status text and detail empty unless a subclass overrides this
     * method or a summary method above it.
     */
    public CharSequence getPrefixStatus(FacilityItem finderItem, List<FacilityFacet> facets,
            WaitTimeIndex waitTimes, ScheduleIndex schedules) {
        return "";
    }

    @Override
    public CharSequence getStatusText(FacilityItem finderItem, List<FacilityFacet> facets,
            WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent) {
        return getSummary(finderItem, facets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getStatusDetail(FacilityItem finderItem, List<FacilityFacet> facets,
            WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent) {
        return getDetailedSummary(finderItem, facets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public boolean appliesTo(FacilityItem finderItem, WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent) {
        return matches(finderItem, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getStatusSubtext(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
            ScheduleIndex schedulesEvent) {
        return getFallbackText(finderItem, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getIcon(FacilityItem finderItem) {
        return getFacilityFlagIcon(finderItem);
    }

    @Override
    public CharSequence getFacetFlagLabel(FacilityItem finderItem) {
        return getFacilityFlagLabel(finderItem);
    }

    /** The status prefix before a non-empty text; an empty text stays empty. */
    protected CharSequence appendStatusPrefix(FacilityItem item, String text, ScheduleIndex scheduleIndex) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Facets and wait times are passed as null, so any getPrefixStatus override reached
        // through here must accept null for both.
        return getPrefixStatus(item, null, null, scheduleIndex) + text;
    }

    /**
     * Today's opening hours that have not ended ("open 24 hours" for a whole day), else the
     * performance times that have not ended, joined by commas; "" when there are none.
     */
    protected String getScheduleText(FacilityItem item, ScheduleIndex scheduleIndex) {
        List<Schedule> schedules = sortedSchedules(item, scheduleIndex);
        List<String> hours = new ArrayList<>();
        for (Schedule schedule : schedules) {
            // A whole-day operating schedule adds the 24-hour label even when notEnded would
            // reject it; shorter operating schedules are kept only while not ended.
            if (schedule.getType() == Schedule.ScheduleType.OPERATING) {
                if (DateTimeUtil.dateRangeSpans24Hours(schedule.getStartDate(), schedule.getEndDate())) {
                    hours.add(context.getString(com.evtetec.wdpro.facilityui.R.string.finder_detail_open_24_hours));
                } else if (notEnded(schedule)) {
                    hours.add(formatRange(schedule));
                }
            }
        }
        // Performance times are used only when no operating entry was kept, so one open-hours
        // range hides every show time.
        return hours.isEmpty() ? TextUtils.join(COMMA_SEPARATOR, performances(schedules))
                : TextUtils.join(COMMA_SEPARATOR, hours);
    }

    /**
     * The performance times that have not ended, then the opening hours, at most two of them:
     * a third makes an ellipsis.
     */
    protected CharSequence getTimeText(FacilityItem item, ScheduleIndex scheduleIndex) {
        List<Schedule> schedules = sortedSchedules(item, scheduleIndex);
        // performances returns a fresh list, so appending operating ranges is allowed; the result
        // lists every performance first and then the operating hours, each group in start order.
        // Unlike getScheduleText, whole-day operating schedules are formatted here as plain
        // ranges.
        List<String> times = performances(schedules);
        for (Schedule schedule : schedules) {
            if (schedule.getType() == Schedule.ScheduleType.OPERATING && notEnded(schedule)) {
                times.add(formatRange(schedule));
            }
        }
        // With three kept times such as 10:00, 13:00 and 16:00, the result is "10:00, 13:00"
        // followed by the ellipsis; two or fewer are joined with no ellipsis.
        if (times.size() > 2) {
            return TextUtils.join(COMMA_SEPARATOR, times.subList(0, 2)) + ELLIPSIS;
        }
        return TextUtils.join(COMMA_SEPARATOR, times);
    }

    private List<Schedule> sortedSchedules(FacilityItem item, ScheduleIndex scheduleIndex) {
        List<Schedule> schedules = new ArrayList<>();
        // A null index, or no list for this item's id, yields an empty list, so callers get ""
        // rather than an exception. Copying the list means the sort below leaves the index's own
        // list untouched.
        if (scheduleIndex != null && scheduleIndex.getSchedules(item.getId()) != null) {
            schedules.addAll(scheduleIndex.getSchedules(item.getId()));
        }
        // List.sort is stable, so schedules with the same start keep the order the index gave
        // them.
        schedules.sort((a, b) -> Long.compare(a.getStartDate(), b.getStartDate()));
        return schedules;
    }

    private List<String> performances(List<Schedule> schedules) {
        List<String> times = new ArrayList<>();
        for (Schedule schedule : schedules) {
            // Performances that span a whole day are dropped here, so they never appear as a
            // range.
            if (schedule.getType() == Schedule.ScheduleType.PERFORMANCE_TIME
                    && !DateTimeUtil.dateRangeSpans24Hours(schedule.getStartDate(), schedule.getEndDate())
                    && notEnded(schedule)) {
                times.add(formatRange(schedule));
            }
        }
        return times;
    }

    private static boolean notEnded(Schedule schedule) {
        // Both ends are passed as Dates; whether a schedule counts as not ended is decided by
        // FinderAdapterUtils.isTimeInFuture.
        return FinderAdapterUtils.isTimeInFuture(new Date(schedule.getStartDate()), new Date(schedule.getEndDate()));
    }

    /** "start<separator>end", or the start alone when both read the same (a show at one time). */
    private String formatRange(Schedule schedule) {
        // The pattern is chosen each call from the device's 12- or 24-hour setting, so a change to
        // that setting shows up in the next text built.
        SimpleDateFormat format = time.createFormat(DateTimeUtil.get12or24HourStringFormat(context));
        String start = format.format(new Date(schedule.getStartDate()));
        String end = format.format(new Date(schedule.getEndDate()));
        // A show at 20:00 whose start and end both format as "20:00" prints once; otherwise the
        // context's time separator joins start and end.
        return start.equals(end) ? start : start + DateTimeUtil.getTimeSeparator(context) + end;
    }
}
