package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * This rule retrieves the status of the facility represented by the given item
 */
public class FacilityStatusRule {
    /**
     * Order matters: getApplicableStrategy returns the first strategy whose isApplicable is true,
     * so earlier entries take priority.
     */
    private final List<FacilityStatusStrategy> strategies;

    @Inject
    public FacilityStatusRule(List<FacilityStatusStrategy> strategies) {
        this.strategies = strategies;
    }

    /**
     * Get the wait time string for the given item and wait times event. The wait times event can be null, in which
     * case an empty string will be returned.
     *
     * @param item to get string for
     * @param waitTimesEvent wait times for items
     * @return CharSequence containing the wait time or an empty string if it isn't available
     */
    public CharSequence getWaitTimeString(FinderItem item, WaitTimesEvent waitTimesEvent,
                                          SchedulesEvent schedulesEvent) {
        Preconditions.checkNotNull(item, "Tried to get status on a null finder item");

        // Guarantees a non-null waitTimesEvent before any strategy reads it. The strategy picked
        // next may differ from the one tested there, because this lookup also consults schedules.
        if (waitTimeDisplayable(item, waitTimesEvent)) {
            FacilityStatusStrategy facilityStatusStrategy = getApplicableStrategy(item, waitTimesEvent, schedulesEvent);
            if (facilityStatusStrategy != null) {
                return facilityStatusStrategy.getWaitTimeString(item, waitTimesEvent);
            }
        }
        return "";
    }

    /**
     * Get the list status for the given item, wait times event and schedules event. The schedules event can be null,
     * in which case an empty string will be returned.
     *
     * @param item to get string for
     * @param waitTimesEvent wait times for items
     * @param schedulesEvent schedules for items
     * @return CharSequence containing the list status or an empty string if it isn't available
     */
    public CharSequence getListStatus(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        Preconditions.checkNotNull(item, "Tried to get status on a null finder item");

        // With a null schedules event no strategy is chosen and "" is returned, even when wait
        // times are present.
        FacilityStatusStrategy strategy = getApplicableStrategy(item, waitTimesEvent, schedulesEvent);
        if (strategy != null) {
            // Facets come from the item itself, not from the caller.
            return strategy.getListStatus(item, item.getFacets(), waitTimesEvent, schedulesEvent);
        }

        return "";
    }

    /**
     * Like getListStatus(), this method retrieves the status of the facility represented by the given item {@link
     * FinderItem}. Unlike {@link #getListStatus(FinderItem, WaitTimesEvent, SchedulesEvent)}, this method provides an
     * accessible status of the FinderItem used for TalkBack.
     *
     * @param item           to get string for
     * @param waitTimesEvent wait times for items
     * @param schedulesEvent schedules for items
     * @return CharSequence containing the list status. Returns empty string if there is no status.
     */
    public CharSequence getAccessibleListStatus(FinderItem item, WaitTimesEvent waitTimesEvent,
                                                SchedulesEvent schedulesEvent) {
        Preconditions.checkNotNull(item, "Tried to get status on a null finder item");
        FacilityStatusStrategy strategy = getApplicableStrategy(item, waitTimesEvent, schedulesEvent);
        if (strategy != null) {
            return strategy.getAccessibleListStatus(item, item.getFacets(), waitTimesEvent, schedulesEvent);
        }
        return "";
    }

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
    public CharSequence getDetailStatus(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        Preconditions.checkNotNull(item, "Tried to get status on a null finder item");
        FacilityStatusStrategy strategy = getApplicableStrategy(item, waitTimesEvent, schedulesEvent);
        if (strategy != null) {
            return strategy.getDetailStatus(item, waitTimesEvent, schedulesEvent);
        }
        return "";
    }

    /**
     * Get the facility flag icon identifier. This icon identifier can be used by {@link com.evtetec.wdpro.facilityui
     * .view.FacilityAnnotationView} in conjunction with android.resources.getIdentifier() to load the appropriate
     * resource. Facility annotations such as wait times are not applicable for this method and will not be requested
     * from their respective strategies.
     *
     * @param item to get string for
     * @param waitTimesEvent wait times for items
     * @param schedulesEvent schedules for items
     * @return String containing the facility flag icon reference or "" if there is no icon associated to the item
     */
    public CharSequence getFacilityFlagIcon(FinderItem item, WaitTimesEvent waitTimesEvent,
                                            SchedulesEvent schedulesEvent) {
        Preconditions.checkNotNull(item, "Tried to get icon on a null finder item");
        FacilityStatusStrategy facilityStatusStrategy = getApplicableStrategy(item, waitTimesEvent, schedulesEvent);
        if (facilityStatusStrategy != null) {
            return facilityStatusStrategy.getFacilityFlagIcon(item);
        }
        return "";
    }

    /**
     * Uses the same strategy selection as getFacilityFlagIcon. Returns the chosen strategy's
     * label, or "" when none applies.
     */
    public CharSequence getFacilityFlagLabel(FinderItem item, WaitTimesEvent waitTimesEvent,
                                             SchedulesEvent schedulesEvent) {
        Preconditions.checkNotNull(item, "Tried to get facility flag label on a null finder item");
        FacilityStatusStrategy facilityStatusStrategy = getApplicableStrategy(item, waitTimesEvent, schedulesEvent);
        if (facilityStatusStrategy != null) {
            return facilityStatusStrategy.getFacilityFlagLabel(item);
        }
        return "";
    }

    /**
     * @param item           to use part strategies logic
     * @param waitTimesEvent to use in part strategies logic
     * @return true if applicable, false otherwise. In case waitTimesEvent is null, the default response is false.
     */
    public boolean waitTimeDisplayable(FinderItem item, WaitTimesEvent waitTimesEvent) {
        Preconditions.checkNotNull(item, "Tried to get status on a null finder item");
        boolean waitTimeDisplayable = false;

        // With no wait times the result is false, and no strategy is consulted.
        if (waitTimesEvent != null) {
            // Only strategies which are an {@link OperatingStatusStrategy} are asked; the first applicable one
            // decides based on the wait time string from waitTimesEvent
            for (FacilityStatusStrategy strategy : strategies) {
                // Subclasses of OperatingStatusStrategy also pass the instanceof test. Passing
                // null schedules is harmless here, because with a non-null waitTimesEvent its
                // isApplicable never reads schedules.
                if (strategy instanceof OperatingStatusStrategy && strategy.isApplicable(item, waitTimesEvent, null)) {
                    // this is null on purpose, since we are giving priority for wait time display to only operation
                    waitTimeDisplayable = !Strings.isNullOrEmpty(waitTimesEvent.getWaitTimeStringForFacility(item));
                    break;
                }
            }
        }
        return waitTimeDisplayable;
    }

    /**
     * Use the provided wait times and schedule events to figure out which {@link FacilityStatusStrategy}
     * that will use the values to retrieve necessary information for the get status methods of the {@link
     * FacilityStatusRule}
     *
     * @param item           to retrieve status
     * @param waitTimesEvent use in part strategies logic
     * @param schedulesEvent use in part strategies logic
     * @return FacilityStatusStrategy or null, if not applicable
     */
    public FacilityStatusStrategy getApplicableStrategy(FinderItem item,
                                                        WaitTimesEvent waitTimesEvent,
                                                        SchedulesEvent schedulesEvent) {
        // Every status lookup needs schedules. A null schedulesEvent returns null before any
        // strategy is asked, so strategies that dereference it, such as RefurbishmentStrategy and
        // RenewStatusStrategy, always receive a non-null one from here.
        if (schedulesEvent != null) {
            for (FacilityStatusStrategy strategy : strategies) {
                if (strategy.isApplicable(item, waitTimesEvent, schedulesEvent)) {
                    return strategy;
                }
            }
        }
        // Also null when no strategy matches; the getters in this class map that to "".
        return null;
    }
}
