/*
 * Contract for one way of describing a facility's status. FacilityStatusRule calls appliesTo on
 * each strategy in order and uses the first that accepts the item for all its status texts. Icon
 * and flag label default to empty strings. Wait-time text defaults to null.
 */
package app.facet.status;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;

import com.evtetec.wdpro.facility.model.FacilityFacet;

import java.util.List;

public interface FacilityStatusStrategy {

    CharSequence getStatusText(FacilityItem finderItem, List<FacilityFacet> facets,
                               WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent);

    /**
     * The default is an empty string, matching what FacilityStatusRule returns when no strategy is
     * found.
     */
    default CharSequence getIcon(FacilityItem finderItem) {
        return "";
    }

    CharSequence getStatusDetail(FacilityItem finderItem, List<FacilityFacet> facets,
                                 WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent);

    /**
     * Decides whether this strategy handles the item. schedulesEvent can be null when
     * FacilityStatusRule.hasWaitTimes calls it, and waitTimesEvent can be null from the other
     * callers.
     */
    boolean appliesTo(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                      ScheduleIndex schedulesEvent);

    /**
     * The default returns null, not an empty string. Callers that display the result must cope
     * with null.
     */
    default CharSequence getWaitTimeText(FacilityItem finderItem,
                                         WaitTimeIndex waitTimesEvent) {
        return null;
    }

    default CharSequence getFacetFlagLabel(FacilityItem finderItem) {
        return "";
    }

    CharSequence getStatusSubtext(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                  ScheduleIndex schedulesEvent);
}
