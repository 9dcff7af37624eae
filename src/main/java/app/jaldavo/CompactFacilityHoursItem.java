/*
 * Facility-hours row that reuses FacilityHoursItem's data, null check and description, and differs
 * only in the view-type value it returns.
 */
package app.jaldavo;

import com.evtetec.wdpro.facility.model.Facility;

public class CompactFacilityHoursItem extends FacilityHoursItem {

    public CompactFacilityHoursItem(Facility facility) {
        super(facility);
    }

    public CompactFacilityHoursItem(Facility facility, String facilityHours) {
        super(facility, facilityHours);
    }

    @Override
    public int getViewType() {
        return 16003;
    }
}
