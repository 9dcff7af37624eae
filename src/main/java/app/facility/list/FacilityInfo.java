/*
 * Pairs a facility id with the string resource that names it.
 */
package app.facility.list;

import androidx.annotation.StringRes;

public interface FacilityInfo {
    String getFacilityId();

    @StringRes
    int getNameResourceId();
}
