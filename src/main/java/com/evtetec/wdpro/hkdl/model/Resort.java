/*
 * Lists the three hotel properties as Property constants, each holding a name string resource and
 * a facility id string; unlike ThemePark they carry no icon, and the getters return the
 * constructor's values unchanged.
 */
package com.evtetec.wdpro.hkdl.model;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.facilityui.model.Property;

public enum Resort implements Property {

    /**
     * These facility ids have the same semicolon-separated shape as the park id, with entityType
     * set to resort.
     */
    DISNEY_HOLLYWOOD_HOTEL(R.string.disney_hollywood_hotel, "hotelDisneysHollywoodHotel;entityType=resort;destination=hkdl"),
    DISNEYLAND_HOTEL(R.string.hong_kong_disneyland_hotel, "hotelHongKongDisneylandHotel;entityType=resort;destination=hkdl"),
    DISNEY_EXPLORERS_LODGE(R.string.disney_explorers_lodge, "hotelDisneyExplorersLodge;entityType=resort;destination=hkdl");

    private int nameResourceId;

    private String facilityId;

    Resort(int nameResourceId, String facilityId) {
        this.nameResourceId = nameResourceId;
        this.facilityId = facilityId;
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
