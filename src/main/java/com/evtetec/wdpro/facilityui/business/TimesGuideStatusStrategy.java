/*
 * Picks the status line shown for a finder item in the times-guide layout and decides whether that
 * layout applies to an item. getListStatus chooses its text by item type: dining items get facet
 * text from the dining strategy, and schedule-based types get schedule text from the inherited
 * helpers. isApplicable accepts an item only if its wait-time entry is flagged as times guide and
 * its current schedule type is absent or one of the operating kinds. Detail status is always
 * empty, and the accessible text is the same as the list text.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

public class TimesGuideStatusStrategy extends FacilityFlagStatusStrategy {
    @Inject
    public TimesGuideStatusStrategy(Context context, Time time, DiningFacetStrategy diningFacetStrategy) {
        super(context, time, diningFacetStrategy);
    }

    @Override
    public CharSequence getListStatus(FinderItem item, List<FacilityFacet> facets,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Wait times play no part in choosing the list text. Types not listed here, such as
        // attractions, get an empty string.
        switch(item.getType()) {
            case DINING:
                return diningFacetStrategy.getFacetString(facets);
            case EVENTS:
            case HOTELS:
            case RECREATION:
            case SHOPPING:
            case SPAS:
                return getScheduleTimings(item, schedulesEvent);
            case TOURS:
            case ENTERTAINMENT:
                return getEllipsizedSchedulesString(item, schedulesEvent);
            default:
                return "";
        }
    }

    /**
     * Detail screens get no status text from this strategy.
     */
    @Override
    public CharSequence getDetailStatus(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return "";
    }

    /**
     * There is no separate spoken wording; screen readers get the visual list text.
     */
    @Override
    public CharSequence getAccessibleListStatus(FinderItem item, List<FacilityFacet> facets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(item, facets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public boolean isApplicable(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Without wait-time data the item never qualifies, even when schedules are present.
        if (waitTimesEvent == null) {
            return false;
        }

        final boolean isAttractionFromWaitTimes;

        // getWaitTimeForFacility returns null when the wait-times request failed, and it does not
        // fall back to an ancestor facility id.
        WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(item.getId());
        // A missing schedules event is treated the same as having no current schedule.
        Schedule.ScheduleType scheduleType = schedulesEvent != null ? schedulesEvent.getFacilityScheduleType(item.getId()) : null;

        // Example: an entry flagged times guide with a current CLOSED schedule gives false. The
        // same entry with no current schedule gives true.
        isAttractionFromWaitTimes = waitTimeInfo != null && waitTimeInfo.isTimesGuide() && (scheduleType == null
                || scheduleType == Schedule.ScheduleType.OPERATING
                || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING
                || scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS);

        return isAttractionFromWaitTimes;
    }
}
