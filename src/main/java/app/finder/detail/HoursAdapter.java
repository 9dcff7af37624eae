/*
 * Binds the hours row of a facility detail screen. Operating schedules fill the main value: a
 * no-hours text, an open-24-hours text, or the formatted times. A content description spoken with
 * the title is built in step and set on the regular hours container. Five other schedule types are
 * formatted the same way and passed to ScheduleViewBinder.bindSchedule to draw the extended hours.
 * formatSchedules turns each schedule into either one time or a start-to-end range.
 */
package app.finder.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.Schedule;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;

import app.facility.ui.FinderUtils;
import app.facility.ui.HoursViewHolder;

import app.finder.detail2.FinderFacetItem;

import app.melnetix.MelneTixViewModel;

import app.glue.CollectionUtils;
import app.glue.GlueTextLocalizer;

import app.map4.ScheduleViewBinder;
import app.map4.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Uses the shared HoursViewHolder, which exposes header, value and regularHoursContainer.
 */
public class HoursAdapter  implements ViewHolderDelegate<HoursViewHolder, FinderFacetItem> {

    private final Context context;
    private final DateUtils time;
    /**
     * Draws the extended hours block from the formatted strings built in onBindViewHolder.
     */
    private final ScheduleViewBinder extendedScheduleUIHelper;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public HoursAdapter(final Context context, final DateUtils time,
                        final ScheduleViewBinder extendedScheduleUIHelper, final GlueTextLocalizer glueTextUtil) {
        this.time = time;
        this.context = context;
        this.extendedScheduleUIHelper = extendedScheduleUIHelper;
        this.glueTextUtil = glueTextUtil;
    }

    /**
     * Formats schedules in list order, without sorting. If any schedule is a range, the result
     * puts one entry per line. Otherwise, all single times are joined with commas. For example,
     * two schedules with start equal to end give "time1, time2". A single time plus one range
     * gives two lines.
     */
    private String formatSchedules(List<Schedule> schedules) {
        List<String> times = new ArrayList<>();
        boolean hasMultipleLines = false;
        for (Schedule schedule : schedules) {
            long startTime = schedule.getStartDate();
            long endTime = schedule.getEndDate();

            String startTimeStr = TimeFormatUtils.formatTimeMillis(context, time, startTime);
            // Equal start and end millis mean a single time, such as a show time, rather than a
            // range.
            if (startTime == endTime) {
                // Only 1 time
                times.add(startTimeStr);
            } else {
                // Time range
                String endTimeStr = TimeFormatUtils.formatTimeMillis(context, time, endTime);
                times.add(startTimeStr + TimeFormatUtils.getTimeSeparator(context) + endTimeStr);
                // One range is enough to switch the whole list to line-per-entry output, including
                // any single times in it.
                hasMultipleLines = true;
            }
        }

        if (hasMultipleLines) {
            // One time range per line
            return FinderUtils.joinIterableLines(times);
        } else {
            // All single times appended on 1 line
            return FinderUtils.joinIterableWithComma(times);
        }
    }


    @Override
    public void onBindViewHolder(final HoursViewHolder viewHolder, final FinderFacetItem item) {
        final MelneTixViewModel melneTixViewModel = item.getMelneTixViewModel();

        // The OPERATING list is used with isEmpty() below, so it must be non-null; the other five
        // lists are only formatted when not null or empty.
        List<Schedule> schedules = melneTixViewModel.getSchedules(Schedule.ScheduleType.OPERATING);
        List<Schedule> eveningHourshedules = melneTixViewModel.getSchedules(Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        List<Schedule> extraMagicHours = melneTixViewModel.getSchedules(
                Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        List<Schedule> earlyEntryHours = melneTixViewModel.getSchedules(Schedule.ScheduleType.EARLY_ENTRY);
        List<Schedule> eveningEntrySchedules = melneTixViewModel.getSchedules(Schedule.ScheduleType.EVENING_ENTRY);
        List<Schedule> specialTicketing = melneTixViewModel.getSchedules(Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);

        final String hoursTitle = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_hours));
        viewHolder.header.setText(hoursTitle);

        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);

        contentDescriptionBuilder.append(hoursTitle);

        if (schedules.isEmpty()) {
            // The no-hours text is fetched twice, through getResources().getString and getString;
            // both read the same resource.
            String noHours = glueTextUtil.getText(
                    context.getResources().getString(StringResources.cb_finder_detail_no_hours));
            viewHolder.value.setText(noHours);

            contentDescriptionBuilder.append(glueTextUtil.getText(
                    context.getString(StringResources.cb_finder_detail_no_hours)));
        } else if (TimeFormatUtils.hasMultiDaySchedule(schedules)) {
            String hours = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_open_24_hours));
            viewHolder.value.setText(hours);

            contentDescriptionBuilder.append(hours);
        } else {
            String scheduleList = formatSchedules(schedules);
            viewHolder.value.setText(scheduleList);

            contentDescriptionBuilder.append(scheduleList);
        }

        // The description goes on regularHoursContainer, not on itemView, so it covers only the
        // title and the main hours.
        viewHolder.regularHoursContainer.setContentDescription(contentDescriptionBuilder.toString());

        // Each string stays null when its list is null or empty. bindSchedule then receives each
        // one twice in a row, with the item, and evening entry hours last.
        String eveningHours =null;
        String extraHours4People =null;
        String splEventHours =null;
        String earlyhours = null;
        String eveningEntryHours = null;

        if(!CollectionUtils.isNullOrEmpty(eveningHourshedules)) {
            eveningHours = formatSchedules(eveningHourshedules);
        }

        if(!CollectionUtils.isNullOrEmpty(extraMagicHours)) {
            extraHours4People = formatSchedules(extraMagicHours);
        }

        if(!CollectionUtils.isNullOrEmpty(specialTicketing)) {
            splEventHours = formatSchedules(specialTicketing);
        }

        if(!CollectionUtils.isNullOrEmpty(earlyEntryHours)) {
            earlyhours = formatSchedules(earlyEntryHours);
        }

        if(!CollectionUtils.isNullOrEmpty(eveningEntrySchedules)) {
            eveningEntryHours = formatSchedules(eveningEntrySchedules);
        }

        // Bind extended hours
        extendedScheduleUIHelper.bindSchedule(viewHolder, StringResources.cb_finder_detail_extended_hours,
                eveningHours, eveningHours, splEventHours, splEventHours, extraHours4People, extraHours4People,
                earlyhours, earlyhours, item, eveningEntryHours, eveningEntryHours);
    }

    @Override
    public HoursViewHolder onCreateViewHolder(final ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The schedule layout is wrapped in HoursViewHolder, which finds its own child views.
        View updateView = layoutInflater.inflate(LayoutIds.finder_detail_facet_schedule,
                parent, false);
        return new HoursViewHolder(updateView);
    }

}
