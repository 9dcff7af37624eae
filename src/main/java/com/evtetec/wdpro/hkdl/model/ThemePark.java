/*
 * Describes the single theme park as a Property, sharing its name resource and facility id string
 * with the matching ParkHourEntries constant.
 */
package com.evtetec.wdpro.hkdl.model;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.Property;

public enum ThemePark implements Property {

    DISNEYLAND_PARK(R.string.hong_kong_disneyland_park, "desHongKongDisneyland;entityType=theme-park;destination=hkdl", R.drawable.brivania_hkdl);

    private String facilityId;
    private int iconResourceId;
    private int nameResourceId;

    /**
     * Arguments arrive as name, id, icon but are assigned by field name, so the differing field
     * order has no effect.
     */
    ThemePark(int nameResourceId, String facilityId, int iconResourceId) {
        this.facilityId = facilityId;
        this.iconResourceId = iconResourceId;
        this.nameResourceId = nameResourceId;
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
