/*
 * Binds the hours row of a facility detail list. onBindViewHolder reads four schedule types for
 * today from the view model. The operating schedules fill the regular hours line and its
 * accessibility description. The other three types are each formatted by getSchedulesHours and
 * handed to ExtendedScheduleUIHelper, which fills the extended hours part of the same
 * ScheduleViewHolder. The injected Time is used only when formatting times in getSchedulesHours.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import app.glue.CollectionUtils;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.ScheduleViewHolder;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FacilityScheduleDelegateAdapter implements DelegateAdapter<ScheduleViewHolder, FacetItem> {

    private final Time time;
    private final Context context;
    private ExtendedScheduleUIHelper extendedScheduleUIHelper;

    @Inject
    public FacilityScheduleDelegateAdapter(Context context, Time time, ExtendedScheduleUIHelper extendedScheduleUIHelper) {
        this.time = time;
        this.context = context;
        this.extendedScheduleUIHelper = extendedScheduleUIHelper;
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated without attaching it to the parent, as a RecyclerView view holder
        // requires.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_facet_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, @NonNull FacetItem facetItem) {

        final MelneTixViewModel melneTixViewModel = facetItem.getMelneTixViewModel();
        final List<Schedule> operatingSchedules = melneTixViewModel.getScheduleTypeForToday(Schedule.ScheduleType.OPERATING);
        List<Schedule> extpartyschedules = melneTixViewModel.getScheduleTypeForToday(Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        List<Schedule> extmorninschedules = melneTixViewModel.getScheduleTypeForToday(Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        List<Schedule> specialticketingschedules = melneTixViewModel.getScheduleTypeForToday(Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);

        final String header = context.getString(R.string.finder_detail_hours);
        holder.header.setText(header);
        final ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder.appendWithSeparator(header);
        // The operating list is used directly here, so it must be non-null; the three extended
        // lists below are also checked for null.
        if (operatingSchedules.isEmpty()) {
            holder.value.setText(R.string.finder_detail_no_hours);
            contentDescriptionBuilder.appendWithSeparator(context.getString(R.string.finder_detail_no_hours));
        } else {
            // There are three outcomes in order. No operating schedule shows "no hours", schedules
            // that DateTimeUtil reports as spanning 24 hours show "open 24 hours", and anything
            // else shows the formatted times.
            if (DateTimeUtil.schedulesSpan24Hours(operatingSchedules)) {
                final String value = context.getString(R.string.finder_detail_open_24_hours);
                holder.value.setText(value);
                contentDescriptionBuilder.appendWithSeparator(value);
            } else {
                final String value = getSchedulesHours(operatingSchedules);
                holder.value.setText(value);
                contentDescriptionBuilder.appendWithSeparator(value);
            }
        }
        // The header and value are read as one phrase on the regular hours container only; the
        // description of the whole row is not set here.
        holder.regularHoursContainer.setContentDescription(contentDescriptionBuilder.toString());

        // Each extended schedule type yields null when its list is null or empty, and otherwise
        // its formatted hours; the same string doubles as its content description. The helper
        // receives all three pairs plus the facet item.
        String partyHours = null; String partyHoursCD= null;
        if (!CollectionUtils.isNullOrEmpty(extpartyschedules)) {
            partyHours = getSchedulesHours(extpartyschedules); partyHoursCD= partyHours;
        }

        String specialEventHours = null; String specialEventHoursCD= null;
        if (!CollectionUtils.isNullOrEmpty(specialticketingschedules)) {
            specialEventHours = getSchedulesHours(specialticketingschedules); specialEventHoursCD = specialEventHours;
        }

        String morningHours = null; String morningHoursCD= null;
        if (!CollectionUtils.isNullOrEmpty(extmorninschedules)) {
            morningHours = getSchedulesHours(extmorninschedules); morningHoursCD= morningHours;
        }

        extendedScheduleUIHelper.populateExtendedHours(holder,  R.string.finder_detail_extended_hours, partyHours,
                partyHoursCD, specialEventHours, specialEventHoursCD, morningHours, morningHoursCD, facetItem);
    }

    /**
     * Used for the operating list and for each extended list alike. A schedule becomes its start
     * time alone when start equals end, or start, the separator from DateTimeUtil.getTimeSeparator
     * and end otherwise. If any schedule is a range, the entries are joined with line breaks,
     * otherwise with commas. For example, one single-time schedule and one range give two lines.
     */
    private String getSchedulesHours(List<Schedule> operatingSchedules) {
        final List<String> schedulesHours = new ArrayList<>();
        boolean hasMultipleHours = false;
        for (Schedule schedule : operatingSchedules) {
            long scheduleStartDate = schedule.getStartDate();
            long scheduleEndDate = schedule.getEndDate();
            final String startDateString = DateTimeUtil.formatDate12or24Hour(context, time, scheduleStartDate);
            // Equal start and end mark a single time, shown without a separator; entries of this
            // kind alone keep the comma join.
            if (scheduleStartDate == scheduleEndDate) {
                schedulesHours.add(startDateString);
            } else {
                hasMultipleHours = true;
                final String endDateString = DateTimeUtil.formatDate12or24Hour(context, time, scheduleEndDate);
                schedulesHours.add(startDateString + DateTimeUtil.getTimeSeparator(context) + endDateString);
            }
        }
        return hasMultipleHours ? FinderAdapterUtils.joinListWithLinebreaks(schedulesHours) : FinderAdapterUtils.joinListWithCommas(schedulesHours);
    }

}
