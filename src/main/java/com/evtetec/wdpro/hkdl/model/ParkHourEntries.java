/*
 * Lists the park entries that carry hours, each bundling a name string resource, a facility id
 * string and an icon string resource from the park module's R; the getters return what the
 * constructor stored.
 */
package com.evtetec.wdpro.hkdl.model;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

public enum ParkHourEntries implements ParkHourEntry {

    /**
     * Uses the same facility id string as the single ThemePark constant, but its icon is a string
     * resource rather than a drawable.
     */
    DISNEYLAND_PARK(
            R.string.hong_kong_disneyland_park, "desHongKongDisneyland;entityType=theme-park;destination=hkdl",
            com.evtetec.wdpro.park.R.string.icon_hong_kong_disney);

    private String facilityId;
    private int iconResourceId;
    private int nameResourceId;

    ParkHourEntries(int nameResourceId, String facilityId, int iconResourceId) {
        this.facilityId = facilityId;
        this.iconResourceId = iconResourceId;
        this.nameResourceId = nameResourceId;
    }

    @Override
    public int getIconResourceId() {
        return iconResourceId;
    }

    @Override
    public String getFacilityId() {
        return facilityId;
    }

    @Override
    public int getNameResourceId() {
        return nameResourceId;
    }

}
