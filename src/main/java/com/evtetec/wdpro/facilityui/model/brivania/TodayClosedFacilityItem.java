/*
 * Closed-facility row that behaves exactly like ClosedFacilityItem but uses view type 16003 so a
 * different layout can render it.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import com.evtetec.wdpro.facility.model.Facility;

public class TodayClosedFacilityItem extends ClosedFacilityItem {
    public TodayClosedFacilityItem(Facility facility) {
        super(facility);
    }

    public TodayClosedFacilityItem(Facility facility, String facilityHours) {
        super(facility, facilityHours);
    }

    @Override
    public int getViewType() {
        return 16003;
    }
}
