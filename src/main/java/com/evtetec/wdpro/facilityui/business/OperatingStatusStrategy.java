package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * It contains the logic to check if the Attraction, restaurant item is open or not and what information
 * should be displayed in the list view.
 */
public class OperatingStatusStrategy extends FacilityFlagStatusStrategy {

    private final FacilityConfig facilityConfig;
    private final LiveConfigurations liveConfigurations;

    @Inject
    public OperatingStatusStrategy(Context context, Time time, DiningFacetStrategy diningFacetStrategy,
                                   FacilityConfig facilityConfig, LiveConfigurations liveConfigurations) {
        super(context, time, diningFacetStrategy);
        this.facilityConfig = facilityConfig;
        this.liveConfigurations = liveConfigurations;
    }

    /*
     * Gets wait time in format Operating: X Minutes
     */
    @Override
    public CharSequence getWaitTimeString(FinderItem item, WaitTimesEvent waitTimesEvent) {
        String waitTimes = "";
        // waitTimesEvent is dereferenced without a check and must be non-null. FacilityStatusRule
        // only calls this after waitTimeDisplayable returned true, which requires a non-null
        // event.
        String operatingStatus = waitTimesEvent.getWaitTimeStringForFacility(item);

        if (Strings.isNullOrEmpty(operatingStatus)) {
            return new SpannableStringBuilder(Html.fromHtml(waitTimes));
        }

        switch (item.getBaseFacilityDataType()) {
            case DINING:
            case DINING_EVENT:
              // Minimum EST format for Dining/Dining Event
              String minEstWait = "";
              try {
                // A missing link anywhere in the live configuration chain throws
                // NullPointerException. It is logged and minEstWait stays "", so the format still
                // receives both arguments.
                minEstWait = liveConfigurations.getFinderConfiguration().getStrings().getListStrings().get("minEstWait");
              } catch(NullPointerException nullPointerException) {
                DLog.e(nullPointerException, "Null LiveConfigurations");
              }
              // Dining types use the dining format with status and minimum estimate. All other
              // types go through getWaitTimes and the standard format.
              waitTimes = context.getString(R.string.common_dining_waittime_format, operatingStatus, minEstWait);
              break;
            default:
                waitTimes = getWaitTimes(item, waitTimesEvent);
        }

        // The format strings may carry HTML markup, which fromHtml turns into spans.
        return new SpannableStringBuilder(Html.fromHtml(waitTimes));
    }

    /*
     * Dining items show their facets; the other supported types show their schedule timings,
     * restaurants prefixed with the status from the parent strategy.
     */
    @Override
    public CharSequence getListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                      WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {

        switch (item.getBaseFacilityDataType()) {
            case PARADE:
            case PARK:
            case DINING_EVENT:
                return getScheduleTimings(item, schedulesEvent);
            case RESTAURANT:
                CharSequence scheduleTimings = getScheduleTimings(item, schedulesEvent);
                // For restaurants, the parent strategy's status is used as a prefix.
                String accessibility = super.getListStatus(item, facilityFacetList, waitTimesEvent, schedulesEvent)
                    .toString();

                // A restaurant with no schedule timings shows nothing at all, including no parent
                // status.
                return scheduleTimings.toString().isEmpty() ? "" : accessibility + scheduleTimings;
            case MERCHANDISE:
                return getScheduleTimings(item, schedulesEvent);
            case ENTERTAINMENT:
                return getScheduleTimings(item, schedulesEvent);
            case DINING:
                // Dining shows facets only, never schedules.
                return diningFacetStrategy.getFacetString(facilityFacetList);
            default:
                return "";
        }
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                                WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // This check uses getType(), while getListStatus switches on getBaseFacilityDataType().
        if (item.getType() == Facility.FacilityDataType.DINING) {
            return diningFacetStrategy.getAccessibleFacetString(facilityFacetList);
        }

        return getListStatus(item, facilityFacetList, waitTimesEvent, schedulesEvent);
    }

    @Override
    public boolean isApplicable(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        boolean isApplicable;
        // Three cases. With no wait times, schedules decide. After a failed wait-time fetch the
        // strategy applies regardless. After a successful fetch, the wait-time info decides.
        if (waitTimesEvent == null) {
            // decide from SchedulesEvent if it is operating
            isApplicable = operatingFromSchedules(item, schedulesEvent);
        } else if (!waitTimesEvent.isWaitTimesSuccess()) {
            isApplicable = true;
        } else {
            //first check with waitTimesEvent if the facility is operating
            WaitTimeInfo waitTimeForFacility = waitTimesEvent.getWaitTimeForFacilityOrAncestorFacility(item);

            // The lookup falls back to an ancestor facility. Coming-soon and down facilities are
            // excluded even when flagged operating, leaving them to other strategies such as
            // DownStatusStrategy.
            isApplicable = waitTimeForFacility != null && !waitTimeForFacility.isComingSoon() && !waitTimeForFacility.isDown() &&
                (waitTimeForFacility.isOperating()
                    || waitTimeForFacility.isDisplayable());
        }
        return isApplicable;
    }

    private boolean operatingFromSchedules(FinderItem finderItem, SchedulesEvent schedulesEvent) {
        boolean isOperating = false;

        if(schedulesEvent == null){ // if schedules fails, and wait time is also null, the default should be closed.
            return false;
        }

        Schedule.ScheduleType scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.getId());
        // A null type, or any type other than these three (e.g. refurbishment), counts as not
        // operating.
        isOperating = scheduleType == Schedule.ScheduleType.OPERATING
            || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS
            || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING;

        return isOperating;
    }

    /**
     * Get the current wait times as string if we have it available
     *
     * @param finderItem      The facility item for which we need wait times
     * @param waitTimesEvent  The events for wait times
     * @return string containing the wait times formatted if any
     */
    private String getWaitTimes(FinderItem finderItem, WaitTimesEvent waitTimesEvent) {
        // Returns "" whenever the event, or its wait-time string for the item, is missing.
        CharSequence waitTimeString = "";

        if (waitTimesEvent == null) {
            return waitTimeString.toString();
        }

        String attractionWaitTime = waitTimesEvent.getWaitTimeStringForFacility(finderItem);

        if (Strings.isNullOrEmpty(attractionWaitTime)) {
            return waitTimeString.toString();
        } else {
            waitTimeString = context.getString(R.string.common_waittime_format, attractionWaitTime);
        }
        return waitTimeString.toString();
    }

    @Override
    public CharSequence getDetailStatus(
        FinderItem item,
        WaitTimesEvent waitTimesEvent,
        SchedulesEvent schedulesEvent){
        // No schedule status is shown for a facility detail page.
        return "";
    }
}
