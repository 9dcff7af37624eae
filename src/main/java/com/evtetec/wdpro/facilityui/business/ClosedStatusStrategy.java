/*
 * Status strategy for closed facilities. It reports closed when a LAND-type item's wait-time data
 * says so, or otherwise when the facility's schedule type is CLOSED. Every text it returns,
 * whether list, accessible or detail, is the same orange "closed" string.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

public class ClosedStatusStrategy extends BaseStatusStrategy {

    private final Resources resources;

    @Inject
    public ClosedStatusStrategy(Context context, Time time) {
        super(context, time);
        this.resources = context.getResources();
    }

    /**
     * Only LAND items consult wait times. If the item is not LAND, if waitTimesEvent is null, or
     * if it holds no entry for the item, the decision falls back to the schedule type, so
     * schedulesEvent must be non-null on that path.
     */
    @Override
    public boolean isApplicable(FinderItem finderItem, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        WaitTimeInfo waitTimeInfo = null;
        if (finderItem.getType() == Facility.FacilityDataType.LAND && waitTimesEvent != null) {
            waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(finderItem.getId());
        }

        if (waitTimeInfo != null) {
            return waitTimeInfo.isClosed();
        } else {
            return schedulesEvent.getFacilityScheduleType(finderItem.getId()) == Schedule.ScheduleType.CLOSED;
        }
    }

    @Override
    public CharSequence getListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets,
                                      WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        // The list and accessible forms reuse the detail text, so changing getDetailStatus changes
        // all three.
        return getDetailStatus(finderItem, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getAccessibleListStatus(FinderItem finderItem, List<FacilityFacet> additionalFacets,
                                                WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
        return getDetailStatus(finderItem, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailStatus(FinderItem finderItem, WaitTimesEvent waitTimesEvent,
                                        SchedulesEvent schedulesEvent) {
        // Ignores all of its arguments; the closed label is tinted with the text_orange colour
        // through FinderAdapterUtils.colorStringWith.
        return FinderAdapterUtils.colorStringWith(resources.getString(R.string.closed), resources.getColor(R.color.text_orange));
    }
}
