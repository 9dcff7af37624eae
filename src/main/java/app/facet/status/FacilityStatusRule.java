/*
 * Picks the status strategy for a facility and asks it for text, subtext, icon, flag label, detail
 * or wait-time text. Strategies are tried in the injected list order and the first whose appliesTo
 * returns true wins. A missing schedule index means no strategy is chosen. Every getter reports
 * "no strategy" as an empty string. Wait-time text has an extra gate: a WaitTimeStrategy must
 * apply and the index must hold non-empty text for the item.
 */
package app.facet.status;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

public class FacilityStatusRule {

    /**
     * The order matters, because findStrategy returns the first match and never looks further.
     */
    private final List<FacilityStatusStrategy> strategies;

    @Inject
    public FacilityStatusRule(List<FacilityStatusStrategy> strategies) {
        this.strategies = strategies;
    }

    public CharSequence getStatusText(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                      ScheduleIndex schedulesEvent) {
        Preconditions.checkNotNull(finderItem, "Tried to get status on a null finder item");

        // The facets come from the item itself and are passed separately to the strategy.
        FacilityStatusStrategy strategy = findStrategy(finderItem, waitTimesEvent, schedulesEvent);

        return strategy != null ?
                strategy.getStatusText(finderItem, finderItem.getFacets(), waitTimesEvent,
                        schedulesEvent) : "";
    }

    /**
     * Returns null, rather than throwing, when schedulesEvent is null or no strategy applies.
     * Callers turn null into an empty string.
     */
    public FacilityStatusStrategy findStrategy(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                               ScheduleIndex schedulesEvent) {
        // Without a schedule index no strategy is consulted at all, even one that could decide on
        // wait times alone.
        if (schedulesEvent != null) {
            for (FacilityStatusStrategy strategy : strategies) {
                if (strategy.appliesTo(finderItem, waitTimesEvent, schedulesEvent)) {
                    return strategy;
                }
            }
        }

        return null;
    }

    public CharSequence getStatusSubtext(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                         ScheduleIndex schedulesEvent) {
        Preconditions.checkNotNull(finderItem, "Tried to get status on a null finder item");

        FacilityStatusStrategy strategy = findStrategy(finderItem, waitTimesEvent, schedulesEvent);

        return strategy != null ? strategy
                .getStatusSubtext(finderItem, waitTimesEvent, schedulesEvent) : "";
    }

    public CharSequence getIcon(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                ScheduleIndex schedulesEvent) {
        Preconditions.checkNotNull(finderItem, "Tried to get icon on a null finder item");

        FacilityStatusStrategy strategy = findStrategy(finderItem, waitTimesEvent, schedulesEvent);

        return strategy != null ? strategy.getIcon(finderItem) : "";
    }

    public CharSequence getFacetFlagLabel(FacilityItem finderItem,
                                          WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent) {
        Preconditions.checkNotNull(finderItem, "Tried to get facility flag label on a null finder item");

        FacilityStatusStrategy strategy = findStrategy(finderItem, waitTimesEvent, schedulesEvent);

        return strategy != null ? strategy.getFacetFlagLabel(finderItem) : "";
    }

    public CharSequence getStatusDetail(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                        ScheduleIndex schedulesEvent) {
        Preconditions.checkNotNull(finderItem, "Tried to get status on a null finder item");

        FacilityStatusStrategy strategy = findStrategy(finderItem, waitTimesEvent, schedulesEvent);

        return strategy != null ?
                strategy.getStatusDetail(finderItem, finderItem.getFacets(), waitTimesEvent,
                        schedulesEvent) : "";
    }

    public CharSequence getWaitTimeText(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                        ScheduleIndex schedulesEvent) {
        Preconditions.checkNotNull(finderItem, "Tried to get status on a null finder item");

        // Checks wait-time availability before strategy lookup, so a null or empty wait-time
        // result skips the search entirely.
        if (hasWaitTimes(finderItem, waitTimesEvent)) {
            FacilityStatusStrategy strategy =
                    findStrategy(finderItem, waitTimesEvent, schedulesEvent);

            // A strategy that keeps the interface default getWaitTimeText returns null here, not
            // an empty string.
            return strategy != null ?
                    strategy.getWaitTimeText(finderItem, waitTimesEvent) :
                    "";
        }
        return "";
    }

    /**
     * Returns false for a null wait-time index. Otherwise it answers for the first
     * WaitTimeStrategy that applies.
     */
    public boolean hasWaitTimes(FacilityItem item, WaitTimeIndex waitTimesEvent) {
        Preconditions.checkNotNull(item, "Tried to get status on a null finder item");

        if (waitTimesEvent != null) {
            for (FacilityStatusStrategy strategy : strategies) {
                // The schedule index is passed as null, so this test depends only on wait-time
                // data and the item.
                if (strategy instanceof WaitTimeStrategy && strategy
                        .appliesTo(item, waitTimesEvent, null)) {
                    // Only the first applying WaitTimeStrategy is checked. Its answer is whether
                    // the index has non-empty wait-time text for this item.
                    return !Strings.isNullOrEmpty(waitTimesEvent.getWaitTimeText(item));
                }
            }
        }
        return false;
    }
}
