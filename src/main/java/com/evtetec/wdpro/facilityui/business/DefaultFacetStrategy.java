/*
 * Fallback status strategy that accepts every item and chooses the list text by the item's base
 * facility data type. Dining types show price and cuisine facets through DiningFacetStrategy.
 * Shopping, spas, recreation and events show joined schedule times. Tours and entertainment show
 * the inherited list status followed by up to two schedule times. The accessible variant follows
 * the same split but runs schedule text through getAccessibilityScheduleTimings to add a spoken
 * prefix. Detail status is always empty.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

public class DefaultFacetStrategy extends FacilityFlagStatusStrategy {

    @Inject
    public DefaultFacetStrategy(Context context, Time time, DiningFacetStrategy diningFacetStrategy) {
        super(context, time, diningFacetStrategy);
    }

    /**
     * Always returns true, so this strategy matches any item that reaches it.
     */
    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return true;
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets, WaitTimesEvent waitTimesEvent,
                                      SchedulesEvent schedulesEvent) {
        switch (finderItem.getBaseFacilityDataType()) {
            case DINING:
            case DINING_EVENT:
                return diningFacetStrategy.getFacetString(additionalFacets);
            case SHOPPING:
            case SPAS:
                return getScheduleTimings(finderItem, schedulesEvent);
            case TOURS:
            case ENTERTAINMENT:
                // Both parts are flattened with toString, so any spans in them are dropped.
                String listStatus = super.getListStatus(finderItem, additionalFacets, waitTimesEvent, schedulesEvent).toString();
                String scheduleTimes = getEllipsizedSchedulesString(finderItem, schedulesEvent).toString();
                // When there are no schedule times, the inherited status is suppressed as well and
                // the result is empty.
                return scheduleTimes.isEmpty() ? "" : listStatus + scheduleTimes;
            case RECREATION:
                return getScheduleTimings(finderItem, schedulesEvent);
            case EVENTS:
                return getScheduleTimings(finderItem, schedulesEvent);
            // Any other data type gets no list status.
            default:
                return "";
        }
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets,
                                                WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        switch (finderItem.getBaseFacilityDataType()) {
            case DINING:
            case DINING_EVENT:
                return diningFacetStrategy.getAccessibleFacetString(additionalFacets);
            case SHOPPING:
            case SPAS:
                String scheduleTimings = getScheduleTimings(finderItem, schedulesEvent);
                return getAccessibilityScheduleTimings(finderItem, scheduleTimings, schedulesEvent);
            case TOURS:
            case ENTERTAINMENT:
                // Uses the capped two-entry text that the list shows, but without the inherited
                // status prefix.
                scheduleTimings = getEllipsizedSchedulesString(finderItem, schedulesEvent).toString();
                return getAccessibilityScheduleTimings(finderItem, scheduleTimings, schedulesEvent);
            case RECREATION:
                scheduleTimings = getScheduleTimings(finderItem, schedulesEvent);
                return getAccessibilityScheduleTimings(finderItem, scheduleTimings, schedulesEvent);
            case EVENTS:
                scheduleTimings = getScheduleTimings(finderItem, schedulesEvent);
                return getAccessibilityScheduleTimings(finderItem, scheduleTimings, schedulesEvent);
            // Other data types get no accessible text either.
            default:
                return "";
        }
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return "";
    }
}
