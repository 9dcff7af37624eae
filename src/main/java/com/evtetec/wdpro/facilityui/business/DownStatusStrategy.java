/*
 * Marks a finder item as temporarily closed when its wait-time entry reports it down, and renders
 * that state as one orange label. FacilityStatusRule asks the strategies in its injected list in
 * order through isApplicable, then sends list, accessible and detail status requests to the first
 * match. All three text methods here end up in getListStatus, so the label is identical in every
 * view.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * This strategy retrieves the "down" status for a given facility, i.e, if the facility is temporarily closed.
 */
public class DownStatusStrategy implements FacilityStatusStrategy {
    private final Resources resources;

    @Inject
    public DownStatusStrategy(Context context) {
        // Resources are captured once at construction, while the string and color are looked up
        // again on each call.
        this.resources = context.getResources();
    }

    @Override
    public boolean isApplicable(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        boolean isApplicable = false;
        // Without wait-time data the facility cannot be judged down, so this strategy stays
        // inapplicable and the rule moves on to the next strategy in its list.
        if (waitTimesEvent != null) {
            // Looks up only the item's own id, unlike OperatingStatusStrategy, which also falls
            // back to an ancestor facility's entry.
            WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(item.getId());
            isApplicable = waitTimeInfo != null && waitTimeInfo.isDown();
        }
        return isApplicable;
    }

    @Override
    public CharSequence getListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                      WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.finder_detail_temporarily_closed),
            resources.getColor(R.color.text_orange));
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                                WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(item, facilityFacetList, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(
        FinderItem item,
        WaitTimesEvent waitTimesEvent,
        SchedulesEvent schedulesEvent){
        // Detail status has no facets, so null is passed for the facet list; getListStatus never
        // reads it.
        return getListStatus(item, null, waitTimesEvent, schedulesEvent);
    }
}
