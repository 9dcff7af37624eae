/*
 * Supplies the park's id, name and icon in the TodaysInfoStyle shape, so the same park can be
 * shown in the today's-info style. Each getter returns a value fixed when the constant is built.
 * The icon comes from a different resource class than the matching BrivaNiaType entry.
 */
package app.facility2;

import app.injection2.StringRes;

import app.facility.list.TodaysInfoStyle;

public enum ThemeParkType implements TodaysInfoStyle {

    /**
     * Uses the same facility id and name as BrivaNiaType.DISNEYLAND_PARK, but takes its icon from
     * StringRes instead of DrawableRes.
     */
    DISNEYLAND_PARK(StringRes.hong_kong_disneyland_park, "desHongKongDisneyland;entityType=theme-park;destination=hkdl", StringRes.icon_hong_kong_disney);


    private final String facilityId;

    private final int iconResourceId;
    private final int nameResourceId;

    /**
     * Takes the name, then the id, then the icon. The fields are assigned in another order, which
     * has no effect because each assignment is independent of the others.
     */
    ThemeParkType(final int nameResourceId, String facilityId, final int iconResourceId) {
        this.facilityId = facilityId;
        this.iconResourceId = iconResourceId;
        this.nameResourceId = nameResourceId;
    }

    @Override
    public String getFacilityId() {
        return facilityId;
    }

    @Override
    public int getIconResourceId() {
        return iconResourceId;
    }

    @Override
    public int getNameResourceId() {
        return nameResourceId;
    }

}
