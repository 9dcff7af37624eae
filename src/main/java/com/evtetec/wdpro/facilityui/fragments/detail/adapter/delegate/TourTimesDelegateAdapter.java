/*
 * Fills the tour-times row of a facility detail list from today's operating schedules held by the
 * item's view model, setting a header, a value text and an accessibility description. The header
 * title always opens the description. An empty schedule list shows a "no hours" message and a set
 * that spans 24 hours shows an "open 24 hours" message, each stopping early. Otherwise the
 * schedules are sorted by start time and each becomes one line of visible text and one
 * comma-joined phrase of spoken text.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Delegate adapter for Tour times section.
 */
public class TourTimesDelegateAdapter extends FacilityFacetDelegateAdapter {

    /**
     * Passed with the context to DateTimeUtil.formatDate12or24Hour for every start and end value
     * formatted below.
     */
    private final Time time;

    @Inject
    public TourTimesDelegateAdapter(final Context context, final Time time) {
        super(context, null);

        this.time = time;
    }

    @Override
    public void onBindViewHolder(final FacetViewHolder viewHolder, final FacetItem item) {
        List<Schedule> operatingSchedules = item.getMelneTixViewModel()
                .getScheduleTypeForToday(Schedule.ScheduleType.OPERATING);

        String title = context.getString(R.string.finder_detail_tour_times);
        viewHolder.header.setText(title);


        // The description is built alongside the visible text so both branches below can finish it
        // before returning.
        ContentDescriptionBuilder cdb = new ContentDescriptionBuilder(context);
        cdb.appendWithSeparator(title);

        if (operatingSchedules.isEmpty()) {
            String noHours = context.getString(R.string.finder_detail_no_hours);
            viewHolder.value.setText(noHours);
            cdb.appendWithSeparator(noHours);
            viewHolder.itemView.setContentDescription(cdb.toString());
            return;
        }

        // Checked only after the empty case, so this never sees an empty list.
        if (DateTimeUtil.schedulesSpan24Hours(operatingSchedules)) {
            String open24Hours = context.getString(R.string.finder_detail_open_24_hours);
            viewHolder.value.setText(open24Hours);
            cdb.appendWithSeparator(open24Hours);
            viewHolder.itemView.setContentDescription(cdb.toString());
            return;
        }

        String tourTimesText = "";
        List<CharSequence> tourTimes = new ArrayList<>();
        List<CharSequence> contentDescrTourTimes = new ArrayList<>();
        // Tour times are listed in order of their start time
        List<Schedule> orderedSchedules = Ordering.from(new Comparator<Schedule>() {
            @Override
            public int compare(Schedule scheduleA, Schedule scheduleB) {
                long sA = scheduleA.getStartDate();
                long sB = scheduleB.getStartDate();

                // Comparing rather than subtracting keeps the long difference from being cut down
                // to an int and flipping its sign.
                return sA > sB ? 1 : (sA == sB ? 0 : -1);
            }
        }).sortedCopy(operatingSchedules);

        for (Schedule sch : orderedSchedules) {

            String start = DateTimeUtil.formatDate12or24Hour(context, time, sch.getStartDate());
            String end = DateTimeUtil.formatDate12or24Hour(context, time, sch.getEndDate());

            String visibleTimeString;
            String contentDescriptionTimeString;
            // A schedule whose start and end format to the same text shows one time, not "10:00 -
            // 10:00", and is read out the same way.
            if (start.equals(end)) {
                visibleTimeString = start;
                contentDescriptionTimeString = visibleTimeString;
            } else {
                visibleTimeString = start + DateTimeUtil.getTimeSeparator(context) + end;
                // Screen readers get a full opens/closes sentence instead of the bare separator
                // used on screen.
                contentDescriptionTimeString = String.format(context.getString(R.string.hours_opens_closes), start, end);
            }

            tourTimes.add(visibleTimeString);
            contentDescrTourTimes.add(contentDescriptionTimeString);

        }


        if (!tourTimes.isEmpty()) {

            // Line breaks put one time range per line on screen, while commas give screen readers
            // one spoken list.
            tourTimesText = FinderAdapterUtils.joinListWithLinebreaks(tourTimes);
            cdb.appendWithSeparator(FinderAdapterUtils.joinListWithCommas(contentDescrTourTimes));
        }

        viewHolder.value.setText(tourTimesText);
        viewHolder.itemView.setContentDescription(cdb.toString());
    }
}
