/*
 * Status strategy for facilities closed for a private event. Applicability comes only from the
 * facility's schedule type in the SchedulesEvent, and all three texts are the same orange "closed
 * for private event" label. It extends BaseStatusStrategy but uses none of its schedule
 * formatting.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

public class ConventionStatusStrategy extends BaseStatusStrategy {

    private final Resources resources;

    @Inject
    public ConventionStatusStrategy(Context context, Time time) {
        super(context, time);
        this.resources = context.getResources();
    }

    /**
     * Matches only CLOSED_FOR_PRIVATE_EVENT. Wait-time data is ignored, and schedulesEvent must be
     * non-null because it is dereferenced directly.
     */
    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return schedulesEvent.getFacilityScheduleType(finderItem.getId()) == Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT;
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets, WaitTimesEvent waitTimesEvent,
                                      SchedulesEvent schedulesEvent) {
        // The text depends on neither the item nor the events, so list, accessible and detail
        // output never differ.
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.finder_detail_closed_for_private_event),
                resources.getColor(R.color.text_orange));
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getListStatus(finderItem, additionalFacets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent,
                                        SchedulesEvent schedulesEvent) {
        // Null is passed for the facets because the list text does not read them.
        return getListStatus(finderItem, null, waitTimesEvent, schedulesEvent);
    }
}
