/*
 * Status strategy for facilities marked coming soon. It applies only when a successful
 * WaitTimesEvent flags the item, and it then shows a fixed orange "coming soon" label for list,
 * accessible and detail text alike. Unlike the schedule-based strategies, it does not extend
 * BaseStatusStrategy and never reads the SchedulesEvent.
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

public class ComingSoonStatusStrategy implements FacilityStatusStrategy {

    private final Resources resources;

    @Inject
    public ComingSoonStatusStrategy(Context context) {
        this.resources = context.getResources();
    }

    /**
     * Returns false when waitTimesEvent is null, reports no success, or has no wait-time entry for
     * the item's id; schedule data never makes this strategy applicable.
     */
    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        if (waitTimesEvent != null && waitTimesEvent.isWaitTimesSuccess()) {
            WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
            return waitTimeInfo != null && waitTimeInfo.isComingSoon();
        }
        return false;
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets,
                                      WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.common_coming_soon),
                resources.getColor(R.color.text_orange));
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets,
                                                WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, additionalFacets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent,
                                        SchedulesEvent schedulesEvent) {
        // Passes null for the facets; getListStatus ignores all of its arguments, so the detail
        // text equals the list text.
        return getListStatus(finderItem, null, waitTimesEvent, schedulesEvent);
    }
}
