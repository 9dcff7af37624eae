package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

/**
 * Interface for the facility status strategy. Classes implementing this interface should encapsulate the logic to
 * retrieve the status for a given facility, i.e, schedules to show, for an item in the finder list.
 */
public interface FacilityStatusStrategy {

    /**
     * Whether the implementation class is applicable or not
     *
     * @param item to be check if the strategy is applicable
     * @param waitTimesEvent provide wait time info to process part of the strategies logic
     * @param schedulesEvent provide schedule info to process part of the strategies logic
     * @return true if it's applicable, false otherwise.
     */
    boolean isApplicable(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    /**
     * Retrieves the wait time of the facility represented by the given item {@link FinderItem}.
     *
     * @param item           to get string for
     * @param waitTimesEvent wait time event, if that can provide wait time info for the FinderItem
     * @return CharSequence containing wait time or null. Returns null when wait times are not available.
     */
    default CharSequence getWaitTimeString(FinderItem item, WaitTimesEvent waitTimesEvent) { return null;}

    /**
     * Retrieves the status of the facility represented by the given item {@link FinderItem}.
     *
     * @param item
     * @param facilityFacetList
     * @param waitTimesEvent     wait time event, if that can provide wait time info for the FinderItem
     * @param schedulesEvent schedule events
     * @return CharSequence, formatted (i.e Colors, ...) char sequence status to display in UI. Returns empty string
     * if there is no status.
     */
    CharSequence getListStatus(FinderItem item,
                               List<FacilityFacet> facilityFacetList,
                               WaitTimesEvent waitTimesEvent,
                               SchedulesEvent schedulesEvent);

    /*
     * Retrieves the status of the facility represented by the given item {@link FinderItem}
     * The difference between this method and @getListStatus is that
     * it is intended to get the accessible status for a FinderItem for TalkBack.
     */
    CharSequence getAccessibleListStatus(FinderItem item,
                               List<FacilityFacet> facilityFacetList,
                               WaitTimesEvent waitTimesEvent,
                               SchedulesEvent schedulesEvent);

    /**
     * Returns the status of the {@link FinderItem} provided. Either facility operating/closed time, wait time value or
     * other status (such as temporarily closed) for rendering in Detail Facility page.
     *
     * @param item           to get status for
     * @param waitTimesEvent wait time event to retrieve status
     * @param schedulesEvent schedule events
     * @return CharSequence, formatted (i.e Colors, ...) char sequence status to display in UI. Returns empty string
     * if there is no status.
     */
    CharSequence getDetailStatus(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    /**
     * Get the facility flag icon identifier. This icon identifier can be used by {@link com.evtetec.wdpro.facilityui
     * .view.FacilityAnnotationView} in conjunction with android.resources.getIdentifier() to load the appropriate
     * resource. Facility annotations such as wait times are not applicable for this method and will not be requested
     * from their respective strategies.
     *
     * @param item to get string for
     * @return String containing the facility flag icon reference or "" if there is no icon associated to the item
     */
    default CharSequence getFacilityFlagIcon(FinderItem item) {
        // Strategies without a flag icon inherit this. FacilityStatusRule.getFacilityFlagIcon
        // passes the value straight through, so overrides should return "" rather than null for
        // "no icon".
        return "";
    }

    /**
     * Get the facility flag label.
     *
     * @param item to get string for
     * @return String containing the facility flag label or "" if there is no label associated to the item
     */
    default CharSequence getFacilityFlagLabel(FinderItem item) {
        // Same rule as the icon: FacilityStatusRule returns this unchanged, so "" marks "no
        // label".
        return "";
    }
}
