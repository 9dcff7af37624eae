/*
 * Enum of location filter choices. Each choice pairs a facility id with a name string resource
 * taken from the matching ThemePark or Resort constant, and both are read through the
 * LocationFilterItem getters.
 */
package com.evtetec.wdpro.hkdl.model;

import android.support.annotation.StringRes;

import com.evtetec.wdpro.facilityui.model.beldelin.LocationFilterItem;

public enum LocationFilter implements LocationFilterItem {

	/**
	 * Arguments are read from ThemePark and Resort when this enum initializes, so each entry
	 * reports the same id and name as its source constant. Every entry passes false for isDefault.
	 */
	DISNEYLAND_PARK(ThemePark.DISNEYLAND_PARK.getFacilityId(), ThemePark.DISNEYLAND_PARK.getNameResourceId(), false),
    DISNEYLAND_HOTEL(Resort.DISNEYLAND_HOTEL.getFacilityId(), Resort.DISNEYLAND_HOTEL.getNameResourceId(), false),
    DISNEY_HOLLYWOOD_HOTEL(Resort.DISNEY_HOLLYWOOD_HOTEL.getFacilityId(), Resort.DISNEY_HOLLYWOOD_HOTEL.getNameResourceId(), false);

    private String facilityId;
    private @StringRes
    int nameResourceId;
    private boolean isDefault;

    private LocationFilter(String facilityId, @StringRes int nameResourceId, boolean isDefault) {
        this.facilityId = facilityId;
        this.nameResourceId = nameResourceId;
        this.isDefault = isDefault;
    }


    @Override
    public int getNameResourceId() {
        return nameResourceId;
    }

    @Override
    public String getFacilityId() {
        return facilityId;
    }

}
