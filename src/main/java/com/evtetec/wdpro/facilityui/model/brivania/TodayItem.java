/*
 * Row model for a facility on the today list, built through its Builder with a facility, context,
 * time source and optional schedules event and event type. getHours sorts the facility's schedules
 * by start, keeps ones that have not ended, formats them as times or ranges, and caps the text at
 * two entries plus an ellipsis. It also stores an accessible version that getContentDescription
 * reads, so the timing part of the description appears only after getHours has produced a
 * non-empty result.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.List;

/**
 * this item is to represent a facility
 */
public class TodayItem extends BrivaNiaFacilityItem {

    private SchedulesEvent schedulesEvent;
    private String eventType;
    /**
     * Written only inside getHours; stays null until that method finds at least one schedule to
     * show.
     */
    private String accessibleSchedule;
    private Time time;
    private Context context;

    private TodayItem(Builder builder) {
        facility = builder.facility;
        schedulesEvent = builder.schedulesEvent;
        eventType = builder.eventType;
        time = builder.time;
        context = builder.context;
    }

    @Override
    public String getHours() {
        // Stays empty when there is no schedules event or no schedule is upcoming or ongoing.
        String facilityHours = "";
        List<String> brivaNia = Lists.newArrayList();
        List<String> brivaNiaAccessible = Lists.newArrayList();
        boolean appendEllipsis = false;

        if (schedulesEvent != null) {
            // Works on a copy sorted by start time, so the first two shown are the earliest that
            // qualify.
            List<Schedule> schedules = sortSchedules(schedulesEvent.getSchedulesForFacility(facility.getId()));
            for (int i = 0; i < schedules.size(); i++) {
                Schedule schedule = schedules.get(i);
                if (!Schedule.ScheduleType.NO_PERFORMANCE.equals(schedule.getType())) {
                    long startDate = schedule.getStartDate();
                    long endDate = schedule.getEndDate();
                    String startTime = DateTimeUtil.formatDate12or24Hour(context, time, startDate);
                    String endTime = DateTimeUtil.formatDate12or24Hour(context, time, endDate);

                    // A future schedule whose formatted start and end are the same text is shown
                    // as one time; any other is shown as a range.
                    if (FinderAdapterUtils.isTimeInFuture(time.getDate(startDate), null)) {
                        if (startTime.equals(endTime)) {
                            brivaNia.add(startTime);
                            brivaNiaAccessible.add(startTime);
                        } else {
                            formatRangeSchedules(context, startTime, endTime, brivaNia, brivaNiaAccessible);
                        }
                    } else if (startDate != endDate && FinderAdapterUtils.isTimeInFuture(time.getDate(endDate), null)) {
                        formatRangeSchedules(context, startTime, endTime, brivaNia, brivaNiaAccessible);
                    }

                    // Show at most two schedules and mark that more follow
                    if (brivaNia.size() == 2 && i < (schedules.size() - 1)) {
                        appendEllipsis = true;
                        break;
                    }
                }
            }

            // Both strings are joined with commas and get the same ellipsis, so the visible and
            // spoken text list the same entries.
            if (!brivaNia.isEmpty()) {
                facilityHours = FinderAdapterUtils.joinListWithCommas(brivaNia);
                accessibleSchedule = FinderAdapterUtils.joinListWithCommas(brivaNiaAccessible);
                if (appendEllipsis) {
                    facilityHours = facilityHours.concat(context.getString(R.string.schedule_ellipsis));
                    accessibleSchedule = accessibleSchedule.concat(context.getString(R.string.schedule_ellipsis));
                }
            }
        }
        return facilityHours;
    }

    @Override
    public String getType() {
        // Returns whatever the builder received, which is null when withEventType was never
        // called.
        return eventType;
    }

    @Override
    public int getViewType() {
        return 16002;
    }

    @Override
    public String getContentDescription(Context context) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context)
                .appendWithSeparator(facility.getName());

        String list = facility.getLocations().getList();
        if (!TextUtils.isEmpty(list)) {
            // The location phrase is added only when a location list exists.
            builder.appendWithSeparator(R.string.accessibility_located_at).append(list);
        }

        if (accessibleSchedule != null) {
            builder.appendWithSeparator(R.string.accessibility_timing)
                    .appendWithSeparator(accessibleSchedule);
        }

        builder.appendWithSeparator(R.string.accessibility_button_suffix);

        return builder.toString();
    }

    /**
     * Returns a new list ordered by ascending start date; the input list is not reordered.
     */
    private List<Schedule> sortSchedules(List<Schedule> schedules) {
        return Ordering.from(new Comparator<Schedule>() {
            @Override
            public int compare(Schedule lhs, Schedule rhs) {
                if (lhs.getStartDate() < rhs.getStartDate()) {
                    return -1;
                } else if (lhs.getStartDate() > rhs.getStartDate()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }).sortedCopy(schedules);
    }

    /**
     * Adds to both lists in the same call, so each visible entry has a spoken entry at the same
     * index.
     */
    private void formatRangeSchedules(Context context, String startTime, String endTime, List<String> brivaNia,
                                      List<String> brivaNiaAccessible) {
        String formattedSchedule = FinderAdapterUtils.getFormattedSchedule(context, startTime, endTime);
        String accessibleSchedule = FinderAdapterUtils.getAccessibleSchedule(context, formattedSchedule);
        brivaNia.add(formattedSchedule);
        brivaNiaAccessible.add(accessibleSchedule);
    }

    public static class Builder {
        private Facility facility;
        private SchedulesEvent schedulesEvent;
        private String eventType;
        private Time time;
        private Context context;

        /**
         * Facility, context and time are taken up front because getHours and getContentDescription
         * dereference them; schedules event and event type may stay null.
         */
        public Builder(Facility facility, Context context, Time time) {
            this.facility = facility;
            this.context = context;
            this.time = time;
        }

        public Builder withSchedulesEvent(SchedulesEvent schedulesEvent) {
            this.schedulesEvent = schedulesEvent;
            return this;
        }

        public Builder withEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public TodayItem build() {
            return new TodayItem(this);
        }
    }
}
