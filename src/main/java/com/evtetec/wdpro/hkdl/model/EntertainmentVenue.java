/*
 * Enum that supplies a facility id and a venue name string resource through the Property getters,
 * and declares no constants.
 */
package com.evtetec.wdpro.hkdl.model;

import android.support.annotation.StringRes;

import com.evtetec.wdpro.facilityui.model.Property;

public enum EntertainmentVenue implements Property {
	 ;

    private String facilityId;
    private @StringRes
    int nameResourceId;

    @Override
    public int getNameResourceId() {
        return nameResourceId;
    }

    @Override
    public String getFacilityId() {
        return facilityId;
    }
}
