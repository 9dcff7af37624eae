/*
 * Renders the show-times row of a facility detail list. onBindViewHolder pulls today's schedules
 * of several types from the item's MelneTixViewModel and picks one of three texts for the regular
 * slots: no events, open 24 hours, or a comma-joined list of times. It then passes the three
 * extended schedule lists to ExtendedScheduleUIHelper. getShowTimesInfoFromSchedules does the work
 * for each list: it sorts a copy by start time, formats every slot for display and for
 * accessibility, and picks the first slot that has not ended as the next one. ShowTimesInfo
 * carries those results back to the bind step, and ShowTimesViewHolder adds the next-slot and
 * RenlaTix views to the base schedule holder.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import app.glue.CollectionUtils;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.ScheduleViewHolder;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.PerformancesItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Delegate for PerformancesItem rows; one instance binds many holders, so per-row data lives only
 * in the holder and in locals, apart from the RenlaTix visibility flag.
 */
public class FacilityShowTimesDelegateAdapter implements DelegateAdapter<FacilityShowTimesDelegateAdapter.ShowTimesViewHolder, PerformancesItem> {

    private final Context context;
    /**
     * Passed to DateTimeUtil for formatting; the current moment in getShowTimesInfoFromSchedules
     * comes from the static Time.getNow() instead.
     */
    private final Time time;
    private boolean isRenlaTixServiceRowVisible;
    private ExtendedScheduleUIHelper extendedScheduleUIHelper;

    @Inject
    public FacilityShowTimesDelegateAdapter(final Context context, final Time time,
            final ExtendedScheduleUIHelper extendedScheduleUIHelper) {
        this.context = context;
        this.time = time;
        // Starts true, so whether the disneyRenlaTix row shows depends only on the facility type
        // and hasRenlaTix check in onBindViewHolder.
        this.isRenlaTixServiceRowVisible = true;
        this.extendedScheduleUIHelper = extendedScheduleUIHelper;
    }

    @Override
    public ShowTimesViewHolder onCreateViewHolder(final ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
        // parent still supplies the layout params.
        View item = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.finderitem_row_facet_showtimes, parent, false);
        return new ShowTimesViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ShowTimesViewHolder holder, final PerformancesItem position) {

        // set the static string
        String showTimes = context.getString(R.string.finder_detail_show_times);
        holder.header.setText(showTimes);

        // start building the content description
        ContentDescriptionBuilder cdBuilder = new ContentDescriptionBuilder(context);
        // The header text goes first, so the description reads the label before the times.
        cdBuilder.appendWithSeparator(showTimes);

        MelneTixViewModel melneTixViewModel = position.getMelneTixViewModel();

        // Process the regular operating hours
        final List<Schedule> schedulesForToday = melneTixViewModel.getScheduleTypeForToday(
                Schedule.ScheduleType.OPERATING,
                Schedule.ScheduleType.PERFORMANCE_TIME,
                Schedule.ScheduleType.NO_PERFORMANCE);

        // The three extended lists are fetched here but only used after the regular-hours branch,
        // and each is formatted on its own.
        final List<Schedule> extraMagicHoursSchedules = melneTixViewModel.getScheduleTypeForToday(
                Schedule.ScheduleType.EXTRA_MAGIC_HOURS);

        final List<Schedule> extraMagicHourAndMagicMorningSchedules = melneTixViewModel.getScheduleTypeForToday(
                Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);

        final List<Schedule> specialTicketingEventSchedules = melneTixViewModel.getScheduleTypeForToday(
                Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);

        // A day counts as having no events when the list is empty or its only entry is a
        // NO_PERFORMANCE marker; a NO_PERFORMANCE entry next to real slots falls through to the
        // later branches.
        if (schedulesForToday.isEmpty() || (schedulesForToday.size() == 1 &&
                schedulesForToday.get(0).getType() == Schedule.ScheduleType.NO_PERFORMANCE)) {
            String todayRegularHours = context.getString(R.string.finder_detail_entertainment_no_events_for_today);
            holder.value.setText(todayRegularHours);
            cdBuilder.appendWithSeparator(todayRegularHours);
            holder.nextHeader.setVisibility(View.GONE);
            holder.nextValue.setVisibility(View.GONE);
        } else if (DateTimeUtil.schedulesSpan24Hours(schedulesForToday)) {
            // Checked before any formatting, so slots that cover the whole day show this one
            // string instead of their separate ranges.
            String todayRegularHours = context.getString(R.string.finder_detail_open_24_hours);
            holder.value.setText(todayRegularHours);
            cdBuilder.appendWithSeparator(todayRegularHours);
            holder.nextHeader.setVisibility(View.GONE);
            holder.nextValue.setVisibility(View.GONE);
        } else {
            // Example: slots 14:00–14:30 and 19:00–19:30 at a current time of 15:00 give both
            // formatted ranges in hours and the 19:00–19:30 range as the next display.
            final ShowTimesInfo showTimesInfo = getShowTimesInfoFromSchedules(schedulesForToday);

            // show the next operating hours, if any
            if (!TextUtils.isEmpty(showTimesInfo.getNextScheduleDisplay())) {
                // nextScheduleDisplay stays null for a one-slot list, so these views are only
                // turned on when there are two or more slots and at least one has not ended.
                holder.nextHeader.setVisibility(View.VISIBLE);
                holder.nextValue.setVisibility(View.VISIBLE);
                holder.nextValue.setText(showTimesInfo.getNextScheduleDisplay());
            }

            // The description uses the opens/closes sentences from getAccessibilityHours, not the
            // separator-joined display text.
            String accessibilityString = FinderAdapterUtils.joinListWithCommas(
                    showTimesInfo.getAccessibilityHours());

            cdBuilder.appendWithSeparator(accessibilityString);

            String todayString = FinderAdapterUtils.joinListWithCommas(showTimesInfo.getHours());

            holder.value.setText(todayString);
            // Shown only for ENTERTAINMENT items that report hasRenlaTix.
            if (isRenlaTixServiceRowVisible &&
                    (position.getMelneTixViewModel().getFinderItem().getType() == Facility.FacilityDataType.ENTERTAINMENT)
                    && (position.getMelneTixViewModel().getFinderItem().hasRenlaTix())) {
                holder.disneyRenlaTix.setVisibility(View.VISIBLE);
            } else {
                holder.disneyRenlaTix.setVisibility(View.GONE);
            }

        }

        // Set after all three branches, so the container's description always holds the header
        // plus whichever text was chosen.
        holder.regularHoursContainer.setContentDescription(cdBuilder.toString());

        // Each extended pair stays null when its schedule list is null or empty, and the helper
        // receives those nulls.
        String extraMagicHourHours = null;
        String extraMagicHourContentDescription = null;
        if (!CollectionUtils.isNullOrEmpty(extraMagicHoursSchedules)) {
            ShowTimesInfo extraMagicHourInfo = getShowTimesInfoFromSchedules(extraMagicHoursSchedules);
            extraMagicHourHours = FinderAdapterUtils.joinListWithCommas(extraMagicHourInfo.getHours());
            extraMagicHourContentDescription = FinderAdapterUtils.joinListWithCommas(
                    extraMagicHourInfo.getAccessibilityHours());
        }

        String extraMagicHourAndMagicMorningHours = null;
        String extraMagicHourAndMagicMorningContentDescription = null;
        if (!CollectionUtils.isNullOrEmpty(extraMagicHourAndMagicMorningSchedules)) {
            ShowTimesInfo extraMagicHourAndMagicMorningInfo = getShowTimesInfoFromSchedules(
                    extraMagicHourAndMagicMorningSchedules);
            extraMagicHourAndMagicMorningHours = FinderAdapterUtils.joinListWithCommas(
                    extraMagicHourAndMagicMorningInfo.getHours());
            extraMagicHourAndMagicMorningContentDescription = FinderAdapterUtils.joinListWithCommas(
                    extraMagicHourAndMagicMorningInfo.getAccessibilityHours());
        }

        String specialTicketingHours = null;
        String specialTicketingContentDescription = null;
        if (!CollectionUtils.isNullOrEmpty(specialTicketingEventSchedules)) {
            ShowTimesInfo specialTicketingInfo = getShowTimesInfoFromSchedules(
                    specialTicketingEventSchedules);
            specialTicketingHours = FinderAdapterUtils.joinListWithCommas(
                    specialTicketingInfo.getHours());
            specialTicketingContentDescription = FinderAdapterUtils.joinListWithCommas(
                    specialTicketingInfo.getAccessibilityHours());
        }

        // The argument order differs from the order of computation: the EXTRA_MAGIC_HOURS pair,
        // then the SPECIAL_TICKETING_EVENT pair, then the EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING pair.
        // The helper's parameter order must match this.
        extendedScheduleUIHelper.populateExtendedHours(holder, R.string.finder_detail_extended_show_times,
                extraMagicHourHours, extraMagicHourContentDescription, specialTicketingHours,
                specialTicketingContentDescription, extraMagicHourAndMagicMorningHours,
                extraMagicHourAndMagicMorningContentDescription, position);

    }

    /**
     * Adds the next-slot heading and text and the disneyRenlaTix row; header, value and
     * regularHoursContainer come from ScheduleViewHolder.
     */
    public static class ShowTimesViewHolder extends ScheduleViewHolder {

        private TextView nextHeader;
        private TextView nextValue;
        private TextView disneyRenlaTix;

        public ShowTimesViewHolder(final View itemView) {
            super(itemView);
            this.nextHeader = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_heading);
            this.nextValue = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_text);
            this.disneyRenlaTix = (TextView) itemView.findViewById(R.id.finderitem_row_disney_renlatix);
        }

    }

    /**
     * Builds the display strings, accessibility strings and next-slot text for one schedule list;
     * the caller's list is not reordered, because sorting works on a copy.
     */
    private ShowTimesInfo getShowTimesInfoFromSchedules(final List<Schedule> schedules) {

        // Guava's sortedCopy returns a new list in ascending start order, and slots with equal
        // starts keep their input order; the comparator compares the longs directly rather than
        // subtracting them.
        final List<Schedule> sortedSchedules = Ordering.from(new Comparator<Schedule>() {

            @Override
            public int compare(final Schedule left, final Schedule right) {
                long leftValue = left.getStartDate();
                long rightValue = right.getStartDate();

                return leftValue > rightValue ?
                        1 :
                        (leftValue == rightValue ? 0 : -1);
            }
        }).sortedCopy(schedules);

        // Compared directly with each slot's end value to decide whether that slot is still to
        // come or in progress.
        long now = Time.getNow().getTime();
        ArrayList<String> infoHours = new ArrayList<>();
        ArrayList<String> accessibilityHours = new ArrayList<>();
        String nextDisplay = null;
        Schedule nextSchedule = null;
        for (Schedule schedule : sortedSchedules) {
            long startDate = schedule.getStartDate();
            long endDate = schedule.getEndDate();

            String startTime = DateTimeUtil.formatDate12or24Hour(context, time, startDate);
            String endTime = null;

            String timeDisplay = "";
            // If start time is the same as end time then use it.
            if (startDate == endDate) {
                timeDisplay = startTime;
                infoHours.add(timeDisplay);
                accessibilityHours.add(timeDisplay);
            } else {
                // A range adds start, separator and end to infoHours, and the opens/closes
                // sentence with the same two times to accessibilityHours; both lists get exactly
                // one entry per schedule, in the same order.
                endTime = DateTimeUtil.formatDate12or24Hour(context, time, endDate);
                timeDisplay = startTime + DateTimeUtil.getTimeSeparator(context) + endTime;
                infoHours.add(timeDisplay);
                accessibilityHours.add(String.format(context.getString(R.string.hours_opens_closes), startTime, endTime));
            }

            // Determine if this schedule is in the future and set it as the next display
            if (now < endDate) {
                // This schedule has not gone by yet. Check to see if it is after the current next schedule
                if ((nextSchedule == null) || (startDate < nextSchedule.getStartDate())) {
                    // Because the list is sorted, the first slot whose end is after now wins, and
                    // later slots never pass the strict start check; a slot already in progress
                    // counts as next. With a single slot, nextDisplay stays null.
                    if (sortedSchedules.size() > 1) {
                        // Both arms give the same text as the slot's hours entry, since
                        // timeDisplay equals startTime for a slot that starts and ends at the same
                        // moment.
                        nextDisplay = startDate == endDate ? startTime : timeDisplay;
                    }
                    nextSchedule = schedule;
                }
            }
        }

        // nextDisplay is null when no slot ends after now, or when the list holds only one slot.
        return new ShowTimesInfo(infoHours, accessibilityHours, nextDisplay);
    }

    /**
     * Immutable result holder that keeps the given lists as passed; hours and accessibilityHours
     * hold one entry per schedule, in sorted order.
     */
    private static class ShowTimesInfo {

        private final List<String> hours;
        private final List<String> accessibilityHours;
        private final String nextScheduleDisplay;

        public ShowTimesInfo(final List<String> hours, final List<String> accessibilityHours,
                final String nextScheduleDisplay) {
            this.hours = hours;
            this.accessibilityHours = accessibilityHours;
            this.nextScheduleDisplay = nextScheduleDisplay;
        }

        public List<String> getHours() {
            return hours;
        }

        public List<String> getAccessibilityHours() {
            return accessibilityHours;
        }

        public String getNextScheduleDisplay() {
            return nextScheduleDisplay;
        }
    }
}
