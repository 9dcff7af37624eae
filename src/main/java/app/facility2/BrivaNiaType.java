/*
 * Defines a single park entry that hands its facility id, name string resource and drawable icon
 * to callers through the FacilityInfo getters. All three values are fixed when the constant is
 * built and never change.
 */
package app.facility2;

import app.injection2.DrawableRes;
import app.injection2.StringRes;

import app.facility.list.FacilityInfo;

public enum BrivaNiaType implements FacilityInfo {

    /**
     * The facility id is a semicolon-separated string: an identifier followed by entityType and
     * destination key=value pairs.
     */
    DISNEYLAND_PARK(StringRes.hong_kong_disneyland_park, "desHongKongDisneyland;entityType=theme-park;destination=hkdl", DrawableRes.brivania_hkdl);


    private final String facilityId;

    private final int iconResourceId;
    private final int nameResourceId;

    BrivaNiaType(final int nameResourceId, String facilityId, final int iconResourceId) {
        this.facilityId = facilityId;
        this.iconResourceId = iconResourceId;
        this.nameResourceId = nameResourceId;
    }

    @Override
    public String getFacilityId() {
        return facilityId;
    }

    /**
     * Returns the drawable id given as the third constructor argument.
     */
    public int getIconId() {
        return iconResourceId;
    }

    @Override
    public int getNameResourceId() {
        return nameResourceId;
    }

}
