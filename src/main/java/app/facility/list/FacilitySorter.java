/*
 * Single-method contract for putting a list of facility items in order.
 */
package app.facility.list;

import java.util.List;

public interface FacilitySorter {

    List<FacilityItem> sort(List<FacilityItem> facilityList);
}
