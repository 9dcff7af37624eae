/*
 * Flags a facility as closed for refurbishment when its schedule type says so, and returns one
 * orange closed-for-refurbishment label for every status view. List and accessible status both
 * lead down to getDetailStatus, so changing the text or color there changes all three.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * It contains the logic to check if the item is Refurbishment or not
 */
public class RefurbishmentStrategy implements FacilityStatusStrategy {

    private final Resources resources;

    @Inject
    public RefurbishmentStrategy(Context context) {
        // Resources are kept for the label lookups made on each status call.
        this.resources = context.getResources();
    }

    @Override
    public boolean isApplicable(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Reads the schedule by the base facility id rather than the item's own id, so an item
        // shares its base facility's refurbishment state. schedulesEvent must be non-null here;
        // FacilityStatusRule.getApplicableStrategy only consults its strategies when one is
        // present.
        return schedulesEvent.getFacilityScheduleType(item.getBaseFacilityId())
                == Schedule.ScheduleType.REFURBISHMENT;
    }

    @Override
    public CharSequence getListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                      WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // Facets and wait times play no part, so the list view shows exactly the detail label.
        return getDetailStatus(item, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                                WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(item, facilityFacetList, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.closed_for_refurbishment),
            resources.getColor(R.color.text_orange));
    }
}
